/*
 * Adapts a flat list of topics to rows of two cells: row p shows topics 2p and 2p+1, each as a
 * colored bar plus a button. getCount halves the list size and rounds up. getView hides the
 * right-hand cell when the last row holds only one topic. rellenarTema colors the bar by state,
 * adds the topic's icon sized from the screen width, and makes both views open the topic through
 * the owning activity's accederTema.
 */
package com.base.testOpos.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.Utilidades;

import java.util.List;

public class MyEligeTemaDosColumnasListAdapter extends ArrayAdapter<Tema> {

	private MyEligeTemaDosColumnasActivity appContext = null;
	private List<Tema> lineaTemas = null;
	/**
	 * Set by the activity from the current orientation. rellenarTema uses it to choose the divisor
	 * for the icon size.
	 */
	private boolean isOrientationPortrait;

	public MyEligeTemaDosColumnasListAdapter(MyEligeTemaDosColumnasActivity context,
			int textViewResourceId, List<Tema> lineaTemas, boolean isOrientationPortrait) {
		super(context, textViewResourceId, lineaTemas);
		this.appContext = context;
		this.lineaTemas = lineaTemas;
		this.isOrientationPortrait = isOrientationPortrait;
	}

	@SuppressLint("InflateParams") 
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cada fila muestra dos temas consecutivos.
		View v = convertView;
		if (v == null) {

			LayoutInflater vi = (LayoutInflater) appContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_tema_dos_columnas, null);
		} 
		 
		// Maps a row to its first topic. For example, position 3 covers topics 6 and 7. With 7
		// topics in all, topic 6 is drawn and the second cell is hidden.
		int indice = position * 2;
		
		TextView botonTemaA = (TextView) v.findViewById(R.id.botonTemaA);
		TextView botonTemaB = (TextView) v.findViewById(R.id.botonTemaB);
		LinearLayout barraA = (LinearLayout) v.findViewById(R.id.barraA);
		LinearLayout barraB = (LinearLayout) v.findViewById(R.id.barraB);
		
		rellenarTema(lineaTemas.get(indice), indice, barraA, botonTemaA);
		// rellenarTema makes both views visible again, which matters because a recycled row may
		// still have its second cell hidden.
		if(indice+1<lineaTemas.size()) {
			rellenarTema(lineaTemas.get(indice+1), indice+1, barraB, botonTemaB);
		} else {
			barraB.setVisibility(View.GONE);
			botonTemaB.setVisibility(View.GONE);
		}
		
		return v;
	}

	private void rellenarTema(final Tema tema, int indice, LinearLayout barra, TextView botonTema) {
		if (tema != null) {
			barra.setVisibility(View.VISIBLE);
			botonTema.setVisibility(View.VISIBLE);
			botonTema.setText(indice + 1 + "");
			botonTema.setText(Html.fromHtml(tema.getTema()));
			
			// Id -1 is always grey, whatever its state. Otherwise state 0 is green, state 1 is
			// yellow and any other state is red.
			if (tema.getIdTema()==-1) {
				barra.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_gris).getDefaultColor()); 
			} else if (tema.getEstado() == 0) {
				barra.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_verde).getDefaultColor());
			} else if (tema.getEstado() == 1) {
				barra.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_amarillo).getDefaultColor());
			} else {
				barra.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_rojo).getDefaultColor());
			}
			// Clears any icon left over from a recycled row before this topic's icon is added.
			botonTema.setCompoundDrawables(null, null, null, null);
			// An empty icon name means the topic has no icon.
			if(!tema.getIconoTema().equals("")){
				int tam; 
				// Example: on a screen 1080 pixels wide, the icon is 77 pixels in portrait
				// (1080/14) and 54 in landscape (1080/20).
				if(isOrientationPortrait) {
					tam = Utilidades.getScreenTam(appContext).widthPixels/14;
				} else {
					tam = Utilidades.getScreenTam(appContext).widthPixels/20;
				}
				
				// A result of -1 from getIdDrawable means no drawable has that name. The missing
				// name is printed in that case and also when getDrawable returns null.
				if(Utilidades.getIdDrawable(appContext, tema.getIconoTema())!=-1){
					Drawable drawable = Utilidades.getDrawable(appContext, tema.getIconoTema());
					if (drawable != null) {
						Utilidades.setBotonConImagenAlaIzquierda(botonTema, drawable, tam);
					} else {
						System.out.println("Falta: "+tema.getIconoTema());
					}
				} else {
					System.out.println("Falta: "+tema.getIconoTema());
				}
			}
		} else {
			barra.setVisibility(View.GONE);
			botonTema.setVisibility(View.GONE);
		}
		
		// The listeners are replaced on every bind, so a recycled row opens the topic it currently
		// shows. They are attached even when the topic is null.
		barra.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				appContext.accederTema(tema);
			}
		});
		botonTema.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				appContext.accederTema(tema);
			}
		});
		
	}
	
	@Override
	public int getCount() {
		// Rounds up so an odd last topic gets its own row. For example, 7 topics give 7/2+1 = 4
		// rows and 6 topics give 3.
		return ( (lineaTemas.size() %2)==0)?   lineaTemas.size() / 2 :  lineaTemas.size() / 2 + 1;
	}

}
