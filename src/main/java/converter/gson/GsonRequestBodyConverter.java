package converter.gson;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import o6.e_2;
import o6.t_2;

import p9.f_2;

import s8.e0_2;
import s8.z_2;

final class GsonRequestBodyConverter<T> implements f_2<T, e0_2> {
  /**
   * The charset named here matches the UTF-8 writer below, so the declared type and the bytes
   * agree.
   */
  private static final z_2 MEDIA_TYPE = z_2.d("application/json; charset=UTF-8");
  private static final Charset UTF_8 = Charset.forName("UTF-8");

  private final e_2 gson;
  private final t_2<T> adapter;

  GsonRequestBodyConverter(e_2 gson, t_2<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public e0_2 a(T value) throws IOException {
    e9.e_2 buffer = new e9.e_2();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.V(), UTF_8);
    u6.c_2 jsonWriter = gson.k(writer);
    adapter.d(jsonWriter, value);
    // Closing must come before the buffer is read, or characters still held in the writer would be
    // missing from the body.
    jsonWriter.close();
    return e0_2.c(MEDIA_TYPE, buffer.Y());
  }
}
