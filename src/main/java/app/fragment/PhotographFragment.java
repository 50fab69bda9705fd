/*
 * Turns a picture into translated text. The camera listener gets the bytes of a photo that was
 * just taken, and onActivityResult reads the bytes of an image picked from the gallery. Both paths
 * go through send, which posts the bytes as a request body with the current languages. onResult
 * opens WordResultActivity with the recognised source lines, then a blank line, then the
 * translated lines.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.torravex.translator.R;
import com.torravex.translator.bean.TextResultBean;
import com.torravex.translator.ui.WordResultActivity;
import com.torravex.translator.ui.pop.Language;

import java.io.IOException;
import java.io.InputStream;

import app.ui.binding.FragmentPhotographBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * The photo tab: a picture from the camera or the album is read and translated, and the result
 * opens WordResultActivity.
 */
public class PhotographFragment extends TranslateFragment implements View.OnClickListener {
    /**
     * This request code ties the gallery picker's answer back to onActivityResult.
     */
    private static final int REQUEST_ALBUM = 1;
    private FragmentPhotographBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPhotographBinding.inflate(inflater, container, false);
        initLanguages(binding.getRoot(), binding.titleLayout, Language.getMainLanguages());
        // Binding the camera to the view lifecycle lets CameraView open and close the camera as
        // the view starts and stops, so nothing here opens it by hand.
        binding.cameraView.setLifecycleOwner(getViewLifecycleOwner());
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                send(result.getData());
            }
        });
        binding.takePhotoIcon.setOnClickListener(this);
        binding.albumIcon.setOnClickListener(this);
        binding.changeIcon.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_take_photo:
                // The photo is not returned here; it arrives later in onPictureTaken, which calls
                // send.
                binding.cameraView.takePicture();
                break;
            case R.id.iv_album:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM);
                break;
            case R.id.iv_change:
                binding.cameraView.toggleFacing();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing result intent are all ignored.
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK && data != null) {
            try {
                InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                // The whole stream is read into memory. An IOException while opening or reading it
                // shows the failure toast, and nothing is sent.
                send(Okio.buffer(Okio.source(in)).readByteArray());
            } catch (IOException e) {
                showToast(getString(R.string.translate_failed));
            }
        }
    }

    private void send(byte[] image) {
        RequestBody body = RequestBody.create(MediaType.get("image/*"), image);
        enqueue(service.translatePicture(body, from.getCode(), to.getCode()));
    }

    @Override
    protected void onResult(TextResultBean result) {
        Intent intent = new Intent(getActivity(), WordResultActivity.class);
        // For example, items (src A, dst X) and (src B, dst Y) give A and B on two lines, an empty
        // line, then X and Y.
        intent.putExtra("word", join(result, "src") + "\n\n" + join(result, "dst"));
        startActivity(intent);
    }
}
