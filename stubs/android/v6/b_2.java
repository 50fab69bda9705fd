// Stand-in for the listener of the TitleBar library (com.hjq.bar), which no registry serves.
package v6;

import com.hjq.bar.TitleBar;

/**
 * Told of taps on a TitleBar: a the title, b the back control, c the right side.
 */
public interface b_2 {
    void a(TitleBar titleBar);

    void b(TitleBar titleBar);

    void c(TitleBar titleBar);
}
