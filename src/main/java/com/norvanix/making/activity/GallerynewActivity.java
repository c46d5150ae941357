/*
 * Shows the device's images in a three-column grid for picking, with a count limit passed in the
 * IMG_COUNT extra. Images are read from MediaStore into Imageselector items, reversed, and handed
 * to GalleryCategorynewAdapter, whose static finallist and countIs hold the selection and are
 * reset on every launch. Messages with what 0 posted to the static handlernew refresh the count
 * label and show the OK button only while countIs is above zero. Before Android 10 the images load
 * only once READ_EXTERNAL_STORAGE is granted, either at start or in onRequestPermissionsResult.
 */
package com.norvanix.making.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.R;
import com.norvanix.adapter.GalleryCategorynewAdapter;
import com.norvanix.model.Imageselector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GallerynewActivity extends AppCompatActivity {

    GridLayoutManager gridLayoutManager;
    RecyclerView recyclerview;
    GalleryCategorynewAdapter galleryCategoryAdapter;
    AppCompatTextView tv_count;
    AppCompatButton appCompatButton;

    ArrayList<Imageselector>list=new ArrayList<>();
    ArrayList<Imageselector>imageselectorArrayList;
    Imageselector imageselector,imageselectornew;
    /**
     * Static so other classes can post to it without a reference to this activity; each onCreate
     * replaces it with one bound to the new instance's views.
     */
    public static Handler handlernew;
    /**
     * Read from IMG_COUNT, 0 when absent; passed to the adapter and shown minus one as the maximum
     * in the count label.
     */
    int intImageselectioncount=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Static adapter state outlives the activity, so the previous launch's selection and count
        // are cleared first.
        GalleryCategorynewAdapter.finallist.clear();
        GalleryCategorynewAdapter.countIs =0;
        intImageselectioncount=getIntent().getIntExtra("IMG_COUNT",0);


        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerview = findViewById(R.id.recyclerview);
        tv_count = findViewById(R.id.tv_count);
        appCompatButton = findViewById(R.id.btn_ok);

        imageselectorArrayList=new ArrayList<>();

        // Fills imageselectorArrayList with the images found on the device. Before Android 10 the
        // query needs the storage permission; a later grant loads them in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            getAllImageURIs(this);
        }
        // Reverses the rows from the order the query returned them, so the last rows come first in
        // the grid.
        Collections.reverse(imageselectorArrayList);

        appCompatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result intent carries no extras; only RESULT_OK is returned.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        handlernew = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {

                    // Example: IMG_COUNT 5 and countIs 2 give the label "( 02/4 )", with the "0"
                    // written literally before the count.
                    int intmaxcount=intImageselectioncount-1;
                    tv_count.setText(String.valueOf("( 0" + GalleryCategorynewAdapter.countIs + "/"+intmaxcount+" )"));

                    if (GalleryCategorynewAdapter.countIs > 0) {
                        appCompatButton.setVisibility(View.VISIBLE);
                    } else {
                        appCompatButton.setVisibility(View.GONE);
                    }
                }
                // Returning false lets the Handler go on to its own handleMessage, which a plain
                // Handler leaves empty.
                return false;
            }
        });

        // The adapter gets this same list object, so clearing and refilling it after a permission
        // grant shows up once notifyDataSetChanged runs.
        galleryCategoryAdapter = new GalleryCategorynewAdapter(this, imageselectorArrayList,intImageselectioncount);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(galleryCategoryAdapter);
        recyclerview.setHasFixedSize(true);
        galleryCategoryAdapter.notifyDataSetChanged();


        // Request code 11 matches the case in onRequestPermissionsResult; on Android 10 and later
        // the images are already loaded, but the request is still made if the permission is
        // missing.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11);

        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 11: {
                // Once granted, the images are loaded and shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Cleared first so a grant does not add each image a second time.
                    imageselectorArrayList.clear();
                    getAllImageURIs(this);
                    Collections.reverse(imageselectorArrayList);
                    galleryCategoryAdapter.notifyDataSetChanged();
                }
                return;
            }
        }

    }

    /**
     * Appends one unselected Imageselector per image to imageselectorArrayList; the returned list
     * stays empty.
     */
    public List<Uri> getAllImageURIs(Context context) {
        List<Uri> imageUris = new ArrayList<>();

        // Projection specifies which columns to retrieve.
        String[] projection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,

        };

        // No selection or sort order, so every image in external storage comes back in the
        // provider's default order.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null
        );

        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int columnPath = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);


                while (cursor.moveToNext()) {
                    long imageId = cursor.getLong(columnIndex);
                    String path = cursor.getString(columnPath);
                    // Builds the image's content URI by appending its numeric id to the collection
                    // URI; id 42 gives that URI plus "/42".
                    Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
                    imageselector=new Imageselector();
                    imageselector.setStrImageUri(String.valueOf(imageUri));
                    imageselector.setStrImagepath(path);
                    imageselector.setCheckstatus("false");
                    imageselector.setPosition(0);

                    imageselectorArrayList.add(imageselector);
                }
            } finally {
                // Closes the cursor even when a column lookup throws.
                cursor.close();
            }
        }

        return imageUris;
    }
}
