/*
 * Shows each topic as a numbered row with a checkbox. The checkbox state is read from the owning
 * activity's selection set, and each tap is passed back to that activity to toggle the topic.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Tema;

import java.util.List;

public class MyEligeTemaSimularExamenListAdapter extends ArrayAdapter<Tema> {
	
	private MyEligeTemaSimularExamenActivity appContext = null;
	private List<Tema> temas = null;
	
	public MyEligeTemaSimularExamenListAdapter(MyEligeTemaSimularExamenActivity context, int textViewResourceId, List<Tema> temas) {
		super(context, textViewResourceId, temas);
		appContext = context;
		this.temas = temas;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View v = convertView;
		
		// A recycled row is reused, and a new row is inflated only when none is supplied.
		if (v == null) {

			LayoutInflater vi = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_tema_simular_examen, null);

		}
		
		final Tema tema = temas.get(position);
		
		// Numbering starts at 1, so position 0 is shown as "1) ".
		int orden = position + 1;

		CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
		
		TextView textTestViewRow1 = (TextView) v.findViewById(R.id.textTestViewRow1a);	
		textTestViewRow1.setTextColor(appContext.getResources().getColorStateList(R.color.estado_negro));
		textTestViewRow1.setText(Html.fromHtml(orden + ") " + tema.getTema()));
		
		// The checked state is set on every bind, in both directions, because a recycled row would
		// otherwise keep the mark of the topic it showed before.
		if (appContext.contieneIdentificador(tema.getIdTema())) {
			checkBox.setChecked(true);
		}
		else {
			checkBox.setChecked(false);
		}
		
		// The listener is replaced on each bind so that it captures this row's tema, not a topic
		// from an earlier use of the row.
		checkBox.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				appContext.trataCheckBox(tema.getIdTema());
			}
		});

		return v;

	}
	
}
