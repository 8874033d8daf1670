/*
 * Provides the settings screen for the music-note live wallpaper: a spinner of five built-in
 * backgrounds, a checkbox that enables choosing an own photo, and buttons to save or open another
 * page. onCreate fills the widgets from a private preferences file and previews any own image
 * already stored. Choosing a photo launches an image picker with crop extras, and onActivityResult
 * writes the returned bitmap as a PNG to external storage. save then writes only the changed
 * preference values on a worker thread and closes the screen through a Handler. The preferences
 * name and the image file path appear as literals in several methods and must stay identical.
 */
package com.melrivik.android.livewallpaper.musicnote;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.anddev.andengine.util.StreamUtils;

public class MusicNoteLiveWallpaperSetting extends Activity {
	
	public Button saveButton = null;
	public Button moreButton = null;
	
	private ArrayAdapter<CharSequence> backgroundSpinnerAdapter;
	private Spinner backgroundSpinner = null;
	/**
	 * The array order of these labels defines the index stored under the "background" key, so
	 * reordering them changes what saved indices mean.
	 */
	private String[] background = new String[5];
	private CheckBox checkBackground = null;
	private Button chooseBackground = null;
	
	private CheckBox checkEasterRabbit = null;
	
	private ArrayAdapter<CharSequence> bunnySpinnerAdapter;
	private Spinner bunnySpinner = null;
	private String[] bunny = new String[3];
	
	/**
	 * The display size is read once in onCreate. It decides both the crop size requested from the
	 * picker and whether the returned photo is rescaled.
	 */
	public int screenHeight = 0; 
	public int screenWidth = 0;
	
	/**
	 * This flag is set only after a picked photo has been written successfully, and save reads it.
	 */
	public boolean ownPhotoChange = false;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) { 
    	// The title feature must be requested before setContentView, otherwise the framework
    	// throws.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting); 
        
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        
        background[0] = "Live Purple Musical";
        background[1] = "Live Retro Yellow";
        background[2] = "Live Blue Moon";
        background[3] = "Live Nexus";
        background[4] = "Dark Black";
        
        saveButton = findViewById(R.id.btnSave);        
        moreButton = findViewById(R.id.btnMore);

        backgroundSpinner = findViewById(R.id.backgroundSpinner);
        checkBackground = findViewById(R.id.checkBackground);
        chooseBackground = findViewById(R.id.btnChoosePhoto);

        backgroundSpinnerAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item);
        backgroundSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        backgroundSpinner.setAdapter(backgroundSpinnerAdapter);
        for (int i = 0; i < background.length; i++)
        	backgroundSpinnerAdapter.add(background[i]);

        SharedPreferences mySettings = getSharedPreferences("MusicNoteLiveWallpaperSetting", Activity.MODE_PRIVATE);
        // A missing key falls back to the first entry. The stored value is a position in the
        // five-item adapter.
        backgroundSpinner.setSelection(mySettings.getInt("background", 0));

        // The picker button's enabled state mirrors the checkbox here and in the listener below,
        // so a photo can only be chosen while the checkbox is ticked.
        if (mySettings.getInt("useOwnImage", 0) == 0) {
        	checkBackground.setChecked(false);
        	chooseBackground.setEnabled(false);
        }
        else {
        	checkBackground.setChecked(true);
        	chooseBackground.setEnabled(true);
        }
       
        updateImageView();
        
        checkBackground.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
					chooseBackground.setEnabled(true);
				else
					chooseBackground.setEnabled(false);
			}
        });
        
        saveButton.setOnClickListener(new Button.OnClickListener() {			
			@Override
			public void onClick(View v) {
				save();
			}
		});

        moreButton.setOnClickListener(new Button.OnClickListener() {			
			@Override
			public void onClick(View v) {
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/android/product.jsp"));
		startActivity(myIntent);
			}
		});
        
        chooseBackground.setOnClickListener(new Button.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Screens taller than 500 or wider than 450 pixels take this branch. For 800x1280
				// the crop aspect and output become 640x1024 (80 percent). A 320x480 screen passes
				// neither test and crops at the full 320x480.
				if ((screenHeight > 500) || (screenWidth > 450)) {
					// Choose background code, for tablet
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
					intent.setType("image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", screenWidth*80/100);
					intent.putExtra("aspectY", screenHeight*80/100);
					intent.putExtra("scale", true);
					intent.putExtra("outputX", screenWidth*80/100);
					intent.putExtra("outputY", screenHeight*80/100);
					intent.putExtra("return-data", true);
					// Request code 1 is the only case that onActivityResult handles.
					startActivityForResult(intent, 1);
				}
				else {
					// Choose background code, for phone
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
					intent.setType("image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("aspectX", screenWidth);
					intent.putExtra("aspectY", screenHeight);
					intent.putExtra("scale", true);
					intent.putExtra("outputX", screenWidth);
					intent.putExtra("outputY", screenHeight);
					intent.putExtra("return-data", true);
					startActivityForResult(intent, 1);
				}
			}
		});
    }
    
    public void save()
    {
    	final ProgressDialog pd = ProgressDialog.show(this, 
				"Saving Setting", "Saving setting, please wait..", true, false);

		// The Runnable, and with it its Handler field, is constructed here on the calling UI
		// thread. The Handler therefore binds to that thread's looper, so finish and the Toast run
		// there once the worker sends its message.
		Thread pdThread = new Thread(new Runnable() {
			private Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Get out from setting
	            	finish();
	            	Toast.makeText(MusicNoteLiveWallpaperSetting.this, "Tap on the screen to see nice music note flow..", Toast.LENGTH_SHORT).show();
				}
			};

			@Override
			public void run() {
		        SharedPreferences mySettings = getSharedPreferences("MusicNoteLiveWallpaperSetting", Activity.MODE_PRIVATE);
		        SharedPreferences.Editor prefEditor = mySettings.edit();
		        
				// Only values that differ from the stored ones are put into the editor.
				if (backgroundSpinner.getSelectedItemPosition() != mySettings.getInt("background", 0))
					prefEditor.putInt("background", backgroundSpinner.getSelectedItemPosition());
				
				if (checkBackground.isChecked()) {
					// useOwnImage becomes 1 only when the checkbox is ticked and the image file
					// already exists. Ticking the box without a saved photo leaves the flag
					// unchanged.
					File file = new File(Environment.getExternalStorageDirectory().toString(), "/musicnotelwpownbg.io");
			        if (file.exists() && (mySettings.getInt("useOwnImage", 0) == 0))
			        	prefEditor.putInt("useOwnImage", 1);
				} 
				else {
					if (mySettings.getInt("useOwnImage", 0) == 1)
						prefEditor.putInt("useOwnImage", 0);
					else {
						if (ownPhotoChange)
							prefEditor.putInt("ownPhotoChange", 0);
					}
				}
						
				// commit writes synchronously, which is why it runs off the UI thread. The dialog
				// is dismissed only after the write finishes.
				prefEditor.commit();
				
				pd.dismiss();
				handler.sendEmptyMessage(0);
			}
		});
		pdThread.start();
    }
    
    /* Shows the saved own background image in the setting screen */      
	public void updateImageView() 		
	{
		Options options = new Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		InputStream is = null;

		try {
	        File sdcard = Environment.getExternalStorageDirectory();
	        File file = new File(sdcard.toString(), "/musicnotelwpownbg.io");
	        
			is = new FileInputStream(file);
			Bitmap b = BitmapFactory.decodeStream(is, null, options);
			// A decode that returns null, for a file that exists but is not a readable image, also
			// leaves the view as the layout defines it.
			if (b != null) {								
				final ImageView backgroundImageView = findViewById(R.id.backgroundImageView);
				backgroundImageView.setImageBitmap(b);
			}
		} catch (Exception e) {
			// No own image saved yet, keep the default view
		} finally {
			StreamUtils.close(is);
		}
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {

		super.onActivityResult(reqCode, resultCode, data);

		Bundle extras;
		
		switch (reqCode) {
		case (1):
			// To set background
			if (data != null) {
				extras = data.getExtras();
				if (extras != null) {
					// With return-data requested, the cropped bitmap is read from the "data"
					// extra. It is previewed immediately, before being written to storage.
					Bitmap photo = extras.getParcelable("data");
					final ImageView backgroundImageView = findViewById(R.id.backgroundImageView);
					backgroundImageView.setImageBitmap(photo);
					
					OutputStream fOut = null;
					try	{
						// Large screens received an 80 percent crop, so the photo is stretched
						// back to full screen size, for example 640x1024 to 800x1280. Phone crops
						// are stored as returned.
						if ((screenHeight > 500) || (screenWidth > 450)) {
							photo = Bitmap.createScaledBitmap(photo, screenWidth, screenHeight, false);
						}
						
			        	File file = new File(Environment.getExternalStorageDirectory().toString(), "/musicnotelwpownbg.io");
						fOut = new FileOutputStream(file);
				        
				        // PNG is lossless, so the quality argument of 100 has no effect. The write
				        // replaces any earlier own image at the same path.
				        photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				        fOut.flush();
				        fOut.close();
				        
				        // Execution reaches this line only if compress, flush and close all
				        // succeeded.
				        ownPhotoChange = true;
					}
					catch (Exception e) {
						e.printStackTrace();
						// On this path the preview already shows the new photo, while the file
						// still holds the previous image or nothing.
						Toast.makeText(this, "Saving the photo failed, please try again..", Toast.LENGTH_SHORT).show();
					}
					finally {
						StreamUtils.close(fOut);
					}
				}
			}
			break;
		
		default:
			break;

		}
	}
}
