/*
 * Adapts the topic list to one row per topic for MyEligeTemaActivity; each row is numbered from 1
 * and colored by state. Tapping a row's layout calls the activity's accederTema. When the
 * parameters enable it, the tap also plays an enlarging effect on the row's button. The
 * onItemClick handler here is empty, so selection goes through the per-row listeners that getView
 * sets.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UtilidadesEfectosEspeciales;

import java.util.List;

public class MyEligeTemaListAdapter extends ArrayAdapter<Tema> implements
		OnItemClickListener {

	private MyEligeTemaActivity appContext = null;
	private ParametrosApp parametrosApp;
	private List<Tema> lineaTemas = null;

	public MyEligeTemaListAdapter(MyEligeTemaActivity context,
			ParametrosApp parametrosApp, int textViewResourceId, List<Tema> lineaTemas) {
		super(context, textViewResourceId, lineaTemas);
		this.appContext = context;
		this.parametrosApp = parametrosApp;
		this.lineaTemas = lineaTemas;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// asocia la vista xml y ajusta el color de fondo según el estado del tema.
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) appContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_tema, null);
		}
		// The superclass count comes from the same list passed to super, so position always falls
		// inside lineaTemas.
		final Tema tema = lineaTemas.get(position);
		
		final TextView botonTema = (TextView) v.findViewById(R.id.botonTema);
		LinearLayout linearLayout01 = (LinearLayout) v.findViewById(R.id.LinearLayout01);
		if (tema != null) {
			// Example: position 0 shows "1. " followed by the topic text. Joining with a String
			// turns the fromHtml result into plain text, so the HTML tags are dropped and no
			// styling is kept.
			botonTema.setText(position+1+". "+Html.fromHtml(tema.getTema()));
			linearLayout01.setVisibility(View.VISIBLE);
			// Id -1 is grey. Otherwise state 0 is green, state 1 is yellow and anything else is
			// red.
			if (tema.getIdTema()==-1) {
				linearLayout01.setBackgroundColor(appContext.getResources().getColorStateList(R.color.fondo_gris).getDefaultColor()); 
			} else if (tema.getEstado() == 0) {
				linearLayout01.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_verde).getDefaultColor());
			} else if (tema.getEstado() == 1) {
				linearLayout01.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_amarillo).getDefaultColor());
			} else {
				linearLayout01.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_rojo).getDefaultColor());
			}
		} else {
			linearLayout01.setVisibility(View.GONE);
		}
		
		// The listener is replaced on every bind, so a recycled row opens the topic it now shows.
		// The topic is passed even when it is null.
		linearLayout01.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				appContext.accederTema(tema);
				// Click en botón con efecto
				if (botonTema != null && parametrosApp.isMostrarEfectosPregunta()) {
					UtilidadesEfectosEspeciales.aplicarEfectoAumentantivo(botonTema);
				}
			}
		});
		
		return v;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
}
