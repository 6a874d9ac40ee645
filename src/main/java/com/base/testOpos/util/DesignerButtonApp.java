/*
 * Dresses Android Buttons to stand for an App entry. Most public methods first run a private
 * getDesigner, which sets the HTML-rendered name, a left icon through
 * Utilidades.setBotonConImagenAlaIzquierda and a click listener that calls clickApp; each then
 * installs its own GradientDrawable background. When no drawable resource matches the app's icon,
 * a placeholder is shown while CargarImagenTask downloads the real icon in the background and
 * swaps it in. The stored Context supplies resources and starts the activity on click.
 */
package com.base.testOpos.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.base.testOpos.R;
import com.base.testOpos.persistence.App;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class DesignerButtonApp {
	
	private Context context;
	/**
	 * This is false unless the two-argument constructor is used, and only
	 * getDesignerButtonAppVersionPC reads it.
	 */
	private boolean modoNocturno;
	
	public DesignerButtonApp (Context context){
		this.context = context;		
	}

	public DesignerButtonApp (Context context, boolean modoNocturno){
		this(context);
		this.modoNocturno = modoNocturno;
	}

	/** Botón de la versión para PC: como el de otras apps, pero abre la tienda de Microsoft */
	public Button getDesignerButtonAppVersionPC(Button boton, final App app, Drawable icono, int diametroIcono, final String rutaMicrosoftApp){
		boton = getDesignerButtonOtrasApps(boton, app, icono, diametroIcono);
		// The cast holds because the four-argument getDesignerButtonOtrasApps has just installed a
		// GradientDrawable background. Only the border colour changes, to white.
		if (modoNocturno) {
			((GradientDrawable) boton.getBackground()).setStroke(2, Color.WHITE);
		}
		// A View keeps one OnClickListener, so this replaces the one getDesigner set. Clicks then
		// open rutaMicrosoftApp instead of running clickApp.
		boton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rutaMicrosoftApp)));
			}
		});
		return boton;
	}
		
	public Button getDesignerLayout(Button boton, final App app, int anchoIcono){		
		boton = this.getDesigner(boton, app, anchoIcono);
		GradientDrawable gd;		
		gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(0);
		gd.setStroke(2, Color.WHITE);				
		// The App's hex colour, with its '#' removed, minus 0x1000000 gives an opaque ARGB int.
		// For example, 3366CC is 3368652, and minus 16777216 that is -13408564, which is
		// 0xFF3366CC. An eight-digit value above 7FFFFFFF makes parseInt throw
		// NumberFormatException.
		int color = Integer.parseInt(app.getBottonColor().replace("#", ""),16) - 16777216;		
		gd.setColor(color);				
		boton.setBackgroundDrawable(gd);		
		boton.setPaintFlags(boton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		return boton;
	}
	
	/**
	 * This differs from getDesignerLayout only in the 20 px rounded corners, the black border and
	 * the missing underline. The icon is looked up, or downloaded, through cargarIconoApp.
	 */
	public Button getDesignerButtonOtrasApps(Button boton, final App app, int anchoIcono){			
		boton = this.getDesigner(boton, app, anchoIcono);
		GradientDrawable gd;		
		gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(20);
		gd.setStroke(2, Color.BLACK);				
		int color = Integer.parseInt(app.getBottonColor().replace("#", ""),16) - 16777216;		
		gd.setColor(color);				
		boton.setBackgroundDrawable(gd);		
		return boton;
	}
	
	/**
	 * This overload takes a ready Drawable instead of looking one up. Its getDesigner writes the
	 * name in bold, with the R.string.GRATIS text on a second line.
	 */
	public Button getDesignerButtonOtrasApps(Button boton, final App app, Drawable imagen, int anchoIcono){			
		boton = this.getDesigner(boton, app, imagen, anchoIcono);
		GradientDrawable gd;		
		gd = new GradientDrawable();
		gd.setShape(GradientDrawable.RECTANGLE);
		gd.setCornerRadius(20);
		gd.setStroke(2, Color.BLACK);				
		int color = Integer.parseInt(app.getBottonColor().replace("#", ""),16) - 16777216;		
		gd.setColor(color);				
		boton.setBackgroundDrawable(gd);		
		return boton;
	}
	
	public Button getDesignerButtonPrincipal(Button boton, final App app, int anchoIcono){		
		// Icono y nombre de la app: el icono sustituto no basta para distinguirla
		boton = this.getDesigner(boton, app, anchoIcono);
		GradientDrawable gd;		
		gd = new GradientDrawable();
		gd.setCornerRadius(0);
		gd.setStroke(0, Color.BLACK);				
		int color = Color.TRANSPARENT;
		gd.setColor(color);				
		boton.setBackgroundDrawable(gd);
		boton.setVisibility(View.VISIBLE);
		return boton;
	}
	
	public Button getDesignerButtonConfiguracionOtrasApps(Button boton, String nombreImagen, int anchoIcono){
		
		// nombreImagen must name an existing drawable. getIdentifier returns 0 when it finds none,
		// and getDrawable(0) then throws Resources.NotFoundException, since this method has no id
		// check.
		int id = context.getResources().getIdentifier(nombreImagen.replace(".png", ""), "drawable", context.getPackageName());	      
		Drawable image = context.getResources().getDrawable(id);
		
		Utilidades.setBotonConImagenAlaIzquierda(boton, image, anchoIcono);
		GradientDrawable gd;		
		gd = new GradientDrawable();
		gd.setCornerRadius(0);
		gd.setStroke(0, Color.BLACK);				
		int color = Color.TRANSPARENT;
		gd.setColor(color);				
		boton.setBackgroundDrawable(gd);
		return boton;
	}

	private Button getDesigner(Button boton, final App app, int anchoIcono){
		// The name is parsed as HTML for display, while the content description gets the raw
		// string, markup included.
		boton.setText(Html.fromHtml(app.getNombre()));
		boton.setContentDescription(app.getNombre());
		cargarIconoApp(boton, app, anchoIcono);
		boton.setOnClickListener(new View.OnClickListener() {						
			@Override
			public void onClick(View v) {
				clickApp(app);
			}
		});
		return boton;
	}
	

	
	private Button getDesigner(Button boton, final App app, Drawable imagen, int anchoIcono){
		// The name is wrapped in bold tags and followed by a line break and the GRATIS string, so
		// the button shows two lines.
		String texto = "<b>" + app.getNombre() + "</b>" + "<br>" + context.getString(R.string.GRATIS);		
		boton.setText(Html.fromHtml(texto));
		boton.setContentDescription(app.getNombre());		
		Utilidades.setBotonConImagenAlaIzquierda(boton, imagen, anchoIcono);	
		boton.setOnClickListener(new View.OnClickListener() {						
			@Override
			public void onClick(View v) {
				clickApp(app);
			}
		});
		return boton;
	}
	
	
	public void clickApp(final App app){
		try{		 
		   Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getRutaVersionPago()));
		   context.startActivity(browserIntent);      
		}catch(Exception ex){			
			Intent intent = new Intent(Intent.ACTION_VIEW);				
			if (app.getRutaVersionPago().contains("market")){
				intent.setData(Uri.parse(app.getRutaVersionPago()));
			}else{
				intent.setData(Uri.parse("market://details?id=" + app.getRutaVersionPago()));				
			}
			context.startActivity(intent);
		}
	}
	
		
	 
	
	private void cargarIconoApp(Button button, final App app, int anchoIcono){
		// An empty icon name sets no icon here. Every .png in the name is removed, not just the
		// ending, before the prefix is added.
		if (!app.getNombreIcono().equals("")){ 			
			int id = context.getResources().getIdentifier(ConstantesFijas.PREFIJO_ICONO_APP + app.getNombreIcono().replace(".png", ""), "drawable", context.getPackageName());	      
			if (id != 0) {
				Drawable icono = context.getResources().getDrawable(id);            
				Utilidades.setBotonConImagenAlaIzquierda(button, icono, anchoIcono);
			} else {				
				// Icono provisional mientras se descarga el real
				id = context.getResources().getIdentifier("cuento", "drawable", context.getPackageName());	      
				Drawable icono = context.getResources().getDrawable(id);            
				Utilidades.setBotonConImagenAlaIzquierda(button, icono, anchoIcono);
				
				try {															
					// The placeholder stays if the download yields nothing. A new task is built on
					// each call, because an AsyncTask instance can run only once.
					CargarImagenTask hilo = new CargarImagenTask(button, app, anchoIcono);
					hilo.execute();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
		    }	        	        
		}	
	}
	
	
	
	/**
	 * The task captures the button and App when it is created. It ignores the urls passed to
	 * execute and reads the address from app.getRutaIcono; an empty address returns null, which
	 * onPostExecute skips.
	 */
	private class CargarImagenTask extends AsyncTask<String, Void, Bitmap> {
		private Bitmap bitmap;
		private Button button;
		private App app;
		private int anchoIcono;
		
		public CargarImagenTask(Button button, final App app, int anchoIcono) {
			this.button = button;
			this.app = app;
			this.anchoIcono = anchoIcono;
		}
		
	    @Override
	    protected Bitmap doInBackground(String... urls) {
	    	if (!app.getRutaIcono().equals("")){
	    		this.bitmap = downloadImage(app.getRutaIcono());
	    	}			
	        return bitmap;
	    }
		
	    // Sets the Bitmap returned by doInBackground
	    @Override
	    protected void onPostExecute(Bitmap result) {	 
	    	if (result == null) return;
	    	Drawable icono = new BitmapDrawable(context.getResources(), result);            
			Utilidades.setBotonConImagenAlaIzquierda(button, icono, anchoIcono);
	    }
	    
		// Creates Bitmap from InputStream and returns it
	    private Bitmap downloadImage(String url) {
	        Bitmap bitmap = null;
			BitmapFactory.Options bmOptions;
			bmOptions = new BitmapFactory.Options();
			bmOptions.inSampleSize = 1;		        
	        // Makes sure that the InputStream will be closed after the app is
	        // finished using it.
	        try {
	            InputStream stream = getHttpConnection(url);	            
	            // A null stream, from a non-HTTP URL or a non-200 reply, makes decodeStream return
	            // null, as does data it cannot decode.
	            bitmap = BitmapFactory.decodeStream(stream, null, bmOptions);	            
	            if (stream!=null){
					stream.close();
				}
	        } catch (IOException e1) {
	            e1.printStackTrace();
	        }
	        return bitmap;
	    }
	    
	 // Makes HttpURLConnection and returns InputStream
	    private  InputStream getHttpConnection(String urlString)  throws IOException {
	        InputStream stream = null;
	        URL url = new URL(urlString);
	        // A malformed address throws here, outside the inner try, and downloadImage catches
	        // it. Failures while connecting are caught below and yield null.
	        URLConnection connection = url.openConnection();
	        try {
	            if (connection instanceof HttpURLConnection) {
	                HttpURLConnection httpConnection = (HttpURLConnection) connection;
	                httpConnection.setRequestMethod("GET");
	                httpConnection.connect();
	                // Only HTTP 200 yields a stream; any other status returns null.
	                if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
	                    stream = httpConnection.getInputStream();
	                }
	            }
	        }catch (Exception ex) {	             
				ex.printStackTrace();
			}
	        return stream;
	    }
	 }
}
