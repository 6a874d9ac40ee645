package com.base.testOpos.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.AppDAO;
import com.base.testOpos.persistence.App;
import com.base.testOpos.util.ParametrosApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale") 
public class MyOtrasAppsActivity extends MyListActivity implements AdapterView.OnItemClickListener {
	
	private DisplayMetrics metrics;
	private MyOtrasAppsListAdapter newAdpt = null;

	private AppDAO appDAO;
	private List<App> apps;
	/**
	 * Runs parallel to apps: index i holds the icon for apps.get(i), and the adapter reads it
	 * through getIcono.
	 */
	private List<Drawable> iconos;
	
	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_otrasapps);
		
		TextView textoTest = (TextView)findViewById(R.id.textoTest);
		textoTest.setText(this.getString(R.string.otrasAPPTest).toUpperCase());
		
		lanzarCargando();
	}
	
	
	
	@Override
	protected void onStart() {
		super.onStart();
		appDAO = new AppDAO(this);
		
		// Runs on every onStart, so coming back to the screen reloads the list and rebuilds every
		// icon.
		apps = appDAO.getListApp("market://details?id="+MyOtrasAppsActivity.this.getPackageName());
		
		cargarImagenes();
		
	}
	
	public void cargarListado(){
		int tamanoIcono = 0;
		// Icons take a tenth of the cached screen width in landscape and a seventh otherwise. For
		// example, a width of 1080 px gives 108 px in landscape and 154 px in portrait.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			tamanoIcono = this.getAnchoPantalla()/10;
		} else {
			tamanoIcono = this.getAnchoPantalla()/7;
		}
			
		newAdpt = new MyOtrasAppsListAdapter(this, android.R.layout.simple_list_item_1, apps, tamanoIcono);
		setListAdapter(newAdpt);
		
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		ListView lv = getListView();
		lv.setOnItemClickListener(this);
		
		this.pararCargando();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
	public Drawable getIcono(int pos){
		return iconos.get(pos);
	}
	
	/** Loads each app's icon from the local drawables or, if missing, downloads it */
    public void cargarImagenes(){

    	iconos = new ArrayList<Drawable>();
    	App app;
    	for(int i = 0; i<apps.size(); i++){
    		app = apps.get(i);
    		
    		if(!app.getNombreIcono().equals("")){
    			// Looks for a bundled drawable named icono_app_ plus the icon name without .png,
    			// so "quiz.png" becomes icono_app_quiz. getIdentifier returns 0 when no such
    			// drawable exists.
    			int id = getResources().getIdentifier("icono_app_"+app.getNombreIcono().replace(".png", ""), "drawable", getPackageName());
    			
    			if(id != 0){
    				iconos.add(i, getResources().getDrawable(id));
    				
    			}else{
    				// The null placeholder keeps iconos the same size as apps and marks this slot
    				// as pending until the task replaces it with set(pos, ...).
    				iconos.add(i, null);
    				System.out.println("Esta imagen deberia estar en local: "+app.getNombreIcono() );
    				try {
						new CargarImagenTask(app, i).execute();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
    			}
    		}else{
    			// An empty icon name gets a drawable with no bitmap. That drawable is non-null, so
    			// the slot counts as filled.
    			iconos.add(i, new BitmapDrawable(getResources(), (Bitmap) null));
    		}
    	}
    	// With no pending downloads, including an empty app list, the listing is built right away.
    	// Otherwise the last task to finish builds it.
    	if(todosLosIconosRellenos()){
			cargarListado();
		}
    }
    
    // Downloads an app icon in the background
    private class CargarImagenTask extends AsyncTask<String, Void, Bitmap>{
    	
		private App app;
    	private Bitmap bitmap;
    	private int pos;
    	
    	public CargarImagenTask(App app, int pos){
    		this.app = app;
    		this.pos = pos;
    	}
    	
		@Override 
        protected Bitmap doInBackground(String... url) {
           if(!app.getRutaIcono().equals("")){
        	   bitmap = downloadImage(app.getRutaIcono());
        	   
           }
           return bitmap;
        } 
 
        // Sets the Bitmap returned by doInBackground
        @Override   
        protected void onPostExecute(Bitmap result){
        	// Runs on the UI thread. A failed download still stores a non-null drawable, so one
        	// failure does not hold back the list.
        	iconos.set(pos, new BitmapDrawable(getResources(), result));
        	if(todosLosIconosRellenos()){
    			cargarListado();
    		}
        }
        
        // Downloads the image at the given url and decodes it into a Bitmap
        private Bitmap downloadImage(String url) {
         Bitmap bitmap = null;
         BitmapFactory.Options bmOptions = new BitmapFactory.Options();
         bmOptions.inSampleSize = 1;
 
         InputStream stream;
		try {
			stream = getHttpConnection(url);
			bitmap = BitmapFactory.decodeStream(stream, null, bmOptions);
			if(stream != null){
				stream.close();
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
         
         return bitmap;                
       }   
        
        // Makes HttpURLConnection, returns an InputStream
        private InputStream getHttpConnection(String urlString)  throws IOException {
            
        	InputStream stream = null;
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            
            try {
	            if(connection instanceof HttpURLConnection){
	                HttpURLConnection httpConnection = (HttpURLConnection) connection;
	                httpConnection.setRequestMethod("GET");
	                httpConnection.connect();
	                // Only a 200 response yields a stream. Any other code, a non-HTTP URL or an
	                // error after the connection is opened returns null.
	                if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
	                    stream = httpConnection.getInputStream();
	                }
	                
	            }
        	} catch (Exception ex) {
    			ex.printStackTrace();
        	}
            
            return stream;
        }
    }

    /**
     * True only when iconos has one entry per app and none is null. For three apps, [d, null, d]
     * stays false until the download fills slot 1.
     */
    private boolean todosLosIconosRellenos() {
    	boolean salida = true;
    	
    	if(iconos.size() == apps.size()){
    		for(int i = 0; i<iconos.size() && salida; i++){
    			if(iconos.get(i) == null){
    				salida = false;
    			}
    		}
    	}else{
    		salida = false;
    	}
    	
    	return salida;
	}
}
