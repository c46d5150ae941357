package com.norvanix.making.activity;

import android.hardware.Camera;

/**
 * Same screen as ActCamera, on the front (selfie) camera.
 */
public class ActFrontCamera extends ActCamera {

    @Override
    int cameraFacing() {
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
