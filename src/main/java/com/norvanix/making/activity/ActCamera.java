/*
 * The preview uses the first camera whose facing matches cameraFacing(). surfaceCreated opens that
 * camera and starts the preview once the surface exists, and surfaceDestroyed releases it. The
 * capture button works with whatever the camera field holds after those callbacks, closing at once
 * if it is null. The picture callback writes the JPEG bytes to a timestamped file and finishes the
 * activity whether or not the write succeeded.
 */
package com.norvanix.making.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvanix.databinding.XmlCameraBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Back-camera preview; capture saves a JPEG in the app's pictures folder, then (or without a camera) closes. */
public class ActCamera extends AppCompatActivity implements SurfaceHolder.Callback {

    Camera camera;

    /** ActFrontCamera overrides this. */
    int cameraFacing() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XmlCameraBinding binding = XmlCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.surfaceView.getHolder().addCallback(this);
        binding.btnCaptureImage.setOnClickListener(v -> {
            if (camera == null) {
                finish();
                return;
            }
            // Disabled so a second tap cannot start another capture while the first one is still
            // pending.
            v.setEnabled(false);
            camera.takePicture(null, null, (data, cam) -> {
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "JPEG_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (IOException e) {
                    Toast.makeText(this, "Unable to save image", Toast.LENGTH_SHORT).show();
                }
                // Runs after a failed write too, so the toast is shown and the screen still
                // closes.
                finish();
            });
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The camera != null test ends the loop at the first matching camera that opens; a failed
        // open resets the field to null, so later matching cameras are still tried.
        for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != cameraFacing()) continue;
            try {
                camera = Camera.open(i);
                // Rotates the preview 90 degrees to suit a portrait screen.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) { // camera busy or refused: capture will just close
                surfaceDestroyed(holder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing frees the device for other apps, and clearing the field makes a later capture
        // tap close the screen instead of using a released camera.
        if (camera != null) camera.release();
        camera = null;
    }
}
