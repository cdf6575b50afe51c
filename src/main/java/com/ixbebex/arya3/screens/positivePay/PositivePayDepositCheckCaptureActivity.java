/*
 * Runs a full-screen camera preview and captures one side of a cheque. onCreate reads the image
 * type extra and registers the surface callback; the camera is opened when the surface is created,
 * configured and previewed when it changes, and released when it is destroyed or the activity
 * pauses. A capture tap autofocuses first if the camera is in auto focus mode, then takes a
 * picture. The picture callback decodes and scales the JPEG, stores it in a static
 * CheckCaptureResponse field chosen by image type, sets the result and finishes. inProgress blocks
 * keys and repeat taps, and safeToTakePicture gates the capture fired from autofocus.
 */
package com.ixbebex.arya3.screens.positivePay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ixbebex.arya3.R;
import com.ixbebex.arya3.dto.CheckCaptureData;
import com.ixbebex.arya3.serverobjects.CheckCaptureResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class PositivePayDepositCheckCaptureActivity extends Activity {

	private static final String TAG = PositivePayDepositCheckCaptureActivity.class.getSimpleName(); 
	private SurfaceView preview = null; 
	private SurfaceHolder previewHolder = null; 
	private Camera camera = null; 
	private RelativeLayout relativeLayoutButtonFrame; 
	private ImageButton imageButtonFlashLight;
	/**
	 * Read from the intent in onCreate: 0 selects the front bitmap and overlay, 1 the rear ones,
	 * and any other value, the default -1 included, stores no bitmap.
	 */
	private int imageType = -1;
	/**
	 * Set while a capture or a focus request runs; it blocks further capture and focus taps and
	 * makes onKeyDown swallow every key.
	 */
	private boolean inProgress = false;
	/**
	 * Becomes true only once the preview has started, and is cleared right after takePicture so a
	 * second autofocus callback cannot start another picture.
	 */
	private boolean safeToTakePicture = false; 
	/**
	 * isFlashOn records whether flash toggled the torch on, and decides which way the next toggle
	 * goes.
	 */
	private Boolean hasFlash = false, isFlashOn = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deposit_check_capture);
		relativeLayoutButtonFrame = (RelativeLayout) findViewById(R.id.relativeLayout_buttonFrame);
		imageButtonFlashLight = (ImageButton) findViewById(R.id.imageButton_flashLight);

		Intent intentExtras =  getIntent();
		imageType = intentExtras.getIntExtra(CheckCaptureData.IMAGE_TYPE, -1);
		preview = (SurfaceView) findViewById(R.id.surfaceView);
		previewHolder = preview.getHolder();
		previewHolder.addCallback(surfaceCallback);
		previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS) ;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * First keeps the size closest in height to h among those whose width/height ratio is within
	 * 0.1 of h/w; with none, the closest height overall; any 1920x1080 entry then overrides both.
	 * Example: a 1080x1920 display gives ratio 1920/1080 ≈ 1.78, so 1920x1080 (ratio 1.78) passes
	 * and 640x480 (1.33) is skipped.
	 */
	private android.hardware.Camera.Size getOptimalPreviewSize(List<android.hardware.Camera.Size> sizes, int w, int h){
		final double ASPECT_TOLERANCE = 0.1;
		double targetRatio = (double) h / w;
		// A null size list gives null with no search.
		if (sizes == null) return null;

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;

		int targetHeight = h;

		for(Camera.Size size: sizes) {
			double ratio = (double) size.width / size.height;
			if(Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
			if(Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}

		// No size fell within the ratio tolerance, so height closeness alone decides.
		if(optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size: sizes) {
				if(Math.abs(size.height - targetHeight)<minDiff) {
					optimalSize = size;
					minDiff=Math.abs(size.height - targetHeight);
				}
			}
		}
		// A 1920x1080 entry wins whatever the display, replacing both earlier choices.
		for (Camera.Size size: sizes) {
			if(size.width == 1920 && size.height == 1080) {
				optimalSize = size;
			}
		}
		return optimalSize;
	}

	private Camera.PictureCallback photoCallback = new Camera.PictureCallback() {
		// Each path sets a result and then finishes the activity, so one picture ends the screen.
		public void onPictureTaken(final byte[] data, final Camera camera) {
			if(data != null) {

				Bitmap bitmap = null;

				try {
					Log.v(TAG, "Camera Invoked !!!");
					int imageWidth = getResources().getInteger(R.integer.image_width);
					int imageHeight = getResources().getInteger(R.integer.image_height);
					
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					
					// check bitmap width and height and scale only if not same as requested
					if(bitmap != null && (bitmap.getWidth() != imageWidth || bitmap.getHeight() != imageHeight)) {
						// Both dimensions are forced to the image_width and image_height
						// resources, so a camera frame with a different aspect ratio is stretched.
						bitmap = Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, true);
					}

					if(bitmap != null) {
						
						// The bitmap goes into a static field rather than the result intent, so
						// the caller reads it from CheckCaptureResponse.
						if(imageType == 0) {
							CheckCaptureResponse.frontBitmap = bitmap;
						}
						else if(imageType == 1) {
							CheckCaptureResponse.rareBitmap = bitmap;
						}

						// Success returns RESULT_OK with no data intent.
						setResult(RESULT_OK, null);
					}
					else {
						Intent resultData = new Intent();
						resultData.putExtra(CheckCaptureData.ERROR_MESSAGE, getString(R.string.currupt_image_message));
						setResult(RESULT_CANCELED, resultData);
					}
				}
				catch(OutOfMemoryError err) {
					// Running out of memory while decoding or scaling is reported as a cancelled
					// result with a low-memory message.
					Intent resultData = new Intent();
					resultData.putExtra(CheckCaptureData.ERROR_MESSAGE, getString(R.string.low_memory_message));
					setResult(RESULT_CANCELED, resultData);
					Log.v(TAG, "Failed to capture the image", err);
				}
			} 
			else {
				Intent resultData = new Intent();
				resultData.putExtra(CheckCaptureData.ERROR_MESSAGE, "Failed to capture the image. Try again.");
				setResult(RESULT_CANCELED, resultData);
				Log.v(TAG, "NO IMAGE !!!"); 
			}
			finish(); 
		}
		
		// Compresses the bitmap as JPEG at the compression_ratio resource quality and
		// Base64-encodes it; a null bitmap gives null. Each call, null or not, sets
		// safeToTakePicture back to true.
		public String convertBitmapToString(Bitmap bm) {
			String str = null;
			if(bm != null) {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, getResources().getInteger(R.integer.compression_ratio), byteArrayOutputStream);
				str = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
				try {
					byteArrayOutputStream.close();
				} 
				catch (IOException e) {
					Log.v(TAG, "unable to convert to base64", e);
				}
			}
			safeToTakePicture = true; 
			return str;
		}
	};

	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
		// Opens the camera and attaches the preview surface; if either throws, the activity
		// finishes.
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			try {
				camera = Camera.open();
				camera.setPreviewDisplay(previewHolder);
			} 
			catch (IOException | RuntimeException e) {
				e.printStackTrace();
				finish();
			}
		}

		// Runs after the surface is created and on each size change, so the overlay and camera
		// settings are applied again every time.
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			enableOverlay(width, height);
			try {
				Camera.Parameters params = camera.getParameters();
				params.setPictureFormat(ImageFormat.JPEG);
				Camera.Size bestSize = params.getPreferredPreviewSizeForVideo();
				// Preview size is chosen before picture size, and every setting is applied by the
				// one setParameters call at the end; if any step throws, none of them apply but
				// the preview still starts below.
				setPreviewSize(params);
				setPictureSize(params);
				params.setJpegQuality(100);

				params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
				
				List<String> focusModes = params.getSupportedFocusModes();
				// Auto focus is set only when the device lists it; otherwise imageButtonCamera
				// sees another mode and takes the picture without focusing.
				if(focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
					params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
				}
				
				camera.setParameters(params);
			} 
			catch(Exception e) {
				e.printStackTrace();
			}
			// safeToTakePicture turns true only here, once the preview is running.
			if(camera != null) {
				camera.startPreview();
				safeToTakePicture = true;
			}
		}

		// The null check covers the case where onPause has already released the camera.
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if(camera != null) {
				camera.stopPreview();
				camera.release();
				camera = null;
			}
		}
		
		// Takes every size until the width reaches idealWidth, then switches only to sizes
		// strictly between idealWidth and the current width. Example with ideal 1600 and widths
		// 4000, 2048, 1280: 4000 is taken, then 2048, and 1280 is skipped, giving 2048. An empty
		// list leaves the size at 0x0.
		private void setPictureSize(Camera.Parameters params) {
			List<Camera.Size> pictSizes = params.getSupportedPictureSizes();
					
			int h = 0, w = 0;
			int idealWidth = getResources().getInteger(R.integer.image_width);
			// take sizes until the ideal width is reached, then narrow down towards it from above
			for (Camera.Size size : pictSizes) {
				if (w < idealWidth || (size.width > idealWidth && size.width < w)) {
					w = size.width;
					h = size.height;
				}
			}
			
			Log.v(TAG, "Image Width = "+w);
			Log.v(TAG, "Image Height = "+h);
			
			params.setPictureSize(w, h);
		}

		// Matches the preview against the display's pixel size, passing width and height as w and
		// h.
		private void setPreviewSize(Camera.Parameters params) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
			Camera.Size optimalPreviewSize = getOptimalPreviewSize(previewSizes, dm.widthPixels, dm.heightPixels);
			params.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height); 
		}
	};

	/**
	 * Picks the overlay background by image type; any other type leaves the frame background
	 * unchanged.
	 */
	private void enableOverlay(int width, int height) {
		if(imageType == 0) {
            relativeLayoutButtonFrame.setBackground(getDrawable(R.drawable.capturescreen_backgroundfront));
		}
        else if(imageType == 1) {
            relativeLayoutButtonFrame.setBackground(getDrawable(R.drawable.capturescreen_backgroundback));
		}
	}

	/**
	 * Ignored while a capture is running or when no camera is open. In auto focus mode the picture
	 * is taken from the focus callback, and only if the preview is ready; in any other mode it is
	 * taken at once. inProgress is not cleared here, since the picture callback finishes the
	 * activity.
	 */
	public void imageButtonCamera(View view) {
		if(!inProgress && camera != null){
			inProgress = true;
			Camera.Parameters params = camera.getParameters();
			String focusMode = params.getFocusMode();
			Log.v(TAG, "From returnImage method, focus mode="+focusMode);
		    if(Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)) {
		    	camera.autoFocus(new Camera.AutoFocusCallback() {
					public void onAutoFocus(final boolean success, final Camera camera) {
						Log.v(TAG, "Inside autofocus callback. autofocused="+success);
						// Checking and clearing safeToTakePicture keeps one focus callback from
						// starting a second picture.
						if (camera != null && safeToTakePicture) {
							camera.takePicture(null, null, photoCallback);
							safeToTakePicture = false; 
						}
					}
				});
		    } 
		    else {
		    	camera.takePicture(null, null, photoCallback);
		    }
		}
	}

	public void imageButtonClear(View view) {
		if(!inProgress) {
			finish();
		}
		finish();
	}

	/**
	 * Starts a manual autofocus only in auto focus mode with nothing running, and clears
	 * inProgress in its callback so capture and keys work again. An exception, such as from a
	 * camera already set to null, is logged.
	 */
	public void focus(View view) {
		try {
			Camera.Parameters params = camera.getParameters();
			String focusMode = params.getFocusMode();
			if(!inProgress && Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)) {
                inProgress = true;
				Log.v(TAG, "From focus method. focusMode= "+focusMode);
				camera.autoFocus(new Camera.AutoFocusCallback() {
					public void onAutoFocus(boolean flag, Camera camera) {
						Log.v(TAG, "Auto Focus = "+flag);
						inProgress = false;
					}
				});
			}
		}
		catch(Exception e) {
			Log.v(TAG, "Auto Focus failed", e);
		}
	}

	/**
	 * Consumes every key, back included, while a capture or focus is running.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(inProgress) {
	        return true;
	    }
		else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Cancels focus and stops the preview before releasing, then finishes, so leaving the screen
	 * ends the capture rather than resuming it later.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Log.v(TAG, "onPause");
		if(camera != null) {
			camera.cancelAutoFocus(); 
			camera.stopPreview();
			safeToTakePicture = false; 
			camera.release();
			camera = null;
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears drawable callbacks and removes child views down the whole layout tree before the
		// activity goes.
		unbindDrawables(findViewById(R.id.relativeLayout_depositCheckCapture));
		System.gc();
	}

	/**
	 * Recurses into every ViewGroup child before removeAllViews, because removing the children
	 * first would leave no children to visit.
	 */
	private void unbindDrawables(View view) {
		if(view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if(view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Toggles between torch and auto flash mode. Without flash hardware it shows an alert and
	 * returns. The icon and isFlashOn change only if setParameters succeeds, so a failed call
	 * leaves the toggle state as it was.
	 */
	public void flash(View view) {

		hasFlash = getApplicationContext().getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

		if (!hasFlash) {
			AlertDialog alert = new AlertDialog.Builder(
					PositivePayDepositCheckCaptureActivity.this).create();
			alert.setTitle("Error");
			alert.setMessage("Sorry, your device doesn't support flash light!");
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			alert.show();
			return;
		} else {

			Camera.Parameters params = camera.getParameters();

			if (isFlashOn == false) {
				Log.i(TAG,"Flash Mode ON");
				if (camera == null || camera.getParameters() == null) {
					return;
				}

				try {
					params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					camera.setParameters(params);
					imageButtonFlashLight.setBackground(getResources().getDrawable(R.drawable.ic_flash_on_indicator));
					isFlashOn = true;
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				Log.i(TAG,"Flash Mode OFF");

				try {
					params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
					camera.setParameters(params);
					imageButtonFlashLight.setBackground(getResources().getDrawable(R.drawable.ic_flashoff_camera));
					isFlashOn = false;
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}


		}
	}
}
