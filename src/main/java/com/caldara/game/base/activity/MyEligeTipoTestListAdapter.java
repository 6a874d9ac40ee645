/*
 * Builds one row per Boton from linea_elige_tipo_test, showing its name and sending a click on the
 * row's LinearLayout01 to the owning screen's onBotonClick. Rows are read by position from the
 * same list the ArrayAdapter holds, so the row count and the row contents come from one list.
 */
package com.caldara.game.base.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.base.testOpos.persistence.Boton;
import com.caldara.game.base.R;

import java.util.List;

/**
 * Una línea por cada tipo de test (AT, NT, PERSONAJES, ...); al pulsarla se avisa a la pantalla
 */
public class MyEligeTipoTestListAdapter extends ArrayAdapter<Boton> {

	/**
	 * Typed as the screen rather than a plain Context so a row click can call onBotonClick.
	 */
	private MyEligeTipoTestActivity appContext;
	private List<Boton> botones;

	public MyEligeTipoTestListAdapter(MyEligeTipoTestActivity context, int textViewResourceId, List<Boton> botones, boolean modoPortrait) {
		super(context, textViewResourceId, botones);
		this.appContext = context;
		this.botones = botones;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A view is inflated only when none is recycled. A recycled row has its text and listener
		// replaced below, so it never keeps the previous position's data.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_tipo_test, null);
		}
		// Final so the listener created below captures this row's Boton. That listener replaces
		// any one set for an earlier position.
		final Boton boton = botones.get(position);
		((TextView) v.findViewById(R.id.botonTema)).setText(boton.getNombre());
		v.findViewById(R.id.LinearLayout01).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				appContext.onBotonClick(boton);
			}
		});
		return v;
	}
}
