/*
 * Shows the signed-in client's profile for editing. The four text fields start with the values
 * held by the login preferences, and a tap on the camera icon opens a bottom dialog offering a
 * camera capture or a gallery pick. Each choice starts another activity with its own request code,
 * 1 for the camera and 2 for the gallery. onActivityResult turns the returned picture into a
 * Bitmap, keeps it in a field and shows it in the circular image view.
 */
package com.norroza.freelegaladvice;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.norroza.freelegaladvice.Server.FontType;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

public class ClientProfile extends AppCompatActivity {
    /**
     * Alias for this activity, used inside the anonymous listeners below, where a bare this would
     * mean the listener.
     */
    final Context context = this;
    EditText name, email, city, mobile;
    Button submit;
    ImageView camera;
    CircleImageView imageView;
    /**
     * Latest picture shown, replaced by whichever camera or gallery result arrives last.
     */
    Bitmap bitmap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_profile);
        // ----- FOR EDIT TEXT -----
        name = findViewById(R.id.edit_name);
        mobile = findViewById(R.id.edit_phone);
        email = findViewById(R.id.edit_email);
        city = findViewById(R.id.edit_city);
        imageView = findViewById(R.id.update_profile_image);
        camera = findViewById(R.id.edit_profile_image);
        // ----- FOR SET TEXT ALREADY PRESSENT IN SHARED PREFERANCE ------
        name.setText(LogInPreferance.getInstance(getApplicationContext()).getName());
        mobile.setText(LogInPreferance.getInstance(getApplicationContext()).getMobileNo());
        email.setText(LogInPreferance.getInstance(getApplicationContext()).getEmailAdd());
        city.setText(LogInPreferance.getInstance(getApplicationContext()).getCityName());

        // --- FOR PERMISION AT RUN TIME ----
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 1);

        // ---- RELAX VM POLICY SO A file:// URI CAN BE PASSED TO THE CAMERA ----
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A builder with nothing enabled yields a policy with no checks, and it replaces the VM
        // policy for the whole process.
        StrictMode.setVmPolicy(builder.build());


        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //create a folder of photos
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/picFolder/";
                File newdir = new File(path);
                newdir.mkdirs();

                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.update_profile_camera);

                // ----- FULL WIDTH DIALOG AT THE BOTTOM -----
                final Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);

                dialog.setTitle("Title...");
                ImageView cameraPhoto=dialog.findViewById(R.id.imageViewCamera);
                cameraPhoto.setImageResource(R.drawable.ic_photo_camera_black_24dp);
                ImageView galleryPhoto=dialog.findViewById(R.id.imageViewGallery);
                galleryPhoto.setImageResource(R.drawable.gallery);
                cameraPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera app is told to write the full photo to temp.jpg at the root
                        // of external storage, the same name onActivityResult later looks up, so
                        // the two names must stay equal.
                        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        //ACTION IMAGE CAPTURE....to make app compatable CAMERA to open
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                        // Request code 1 routes the result to the capture branch of
                        // onActivityResult; the dialog closes right after the launch.
                        startActivityForResult(intent, 1);
                        dialog.dismiss();

                    }
                });
                // ---- IN GALLERY MAKE APP COMPATIBLE WITH GALLERY... -----
                galleryPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent();
                        intent.setType("image/*");
                         //TYPE IMAGE
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // Request code 2 selects the gallery branch; the chooser lets the user
                        // pick among apps that answer ACTION_GET_CONTENT for images.
                        startActivityForResult(Intent.createChooser(intent,"Select Picture"),2);
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });


        // --------FOR FONT TYPE CHANGE  ---------
        ViewGroup root = findViewById(R.id.root);
        new FontType(ClientProfile.this, root);
    }   // END of ONCREATE.

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed capture is shown, so a cancelled one leaves the picture as it was.
        if(requestCode == 1 && resultCode == RESULT_OK){
            // Starts as the storage root and is replaced by the temp.jpg entry when the loop finds
            // one; if none matches, f stays the directory, decodeFile returns null and the image
            // view is cleared.
            File f = new File(Environment.getExternalStorageDirectory().toString());
            // listFiles returns null when the directory cannot be read; then nothing is searched.
            File[] files = f.listFiles();
            for (File temp: files != null ? files : new File[0]){
                if(temp.getName().equals("temp.jpg")){
                    f = temp;
                    break;
                }
            }
            BitmapFactory.Options option = new BitmapFactory.Options();
            // Default options decode the photo at full resolution, with no downsampling.
            bitmap=BitmapFactory.decodeFile(f.getAbsolutePath(),option);
            imageView.setImageBitmap(bitmap);
        }

        // Unlike the camera branch, this one checks only that a result Intent arrived; its URI is
        // read through the content resolver into a full-size bitmap.
        if (requestCode == 2 && data != null) {
            {
                try {
                    Uri filePath = data.getData();
                    bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), filePath);
                    imageView.setImageBitmap(bitmap);
                    return;
                } catch (IOException e) {
                    // A URI that cannot be read leaves the previous picture in place and only
                    // prints the stack trace.
                    e.printStackTrace();

                }
            }
        }
    }
}
