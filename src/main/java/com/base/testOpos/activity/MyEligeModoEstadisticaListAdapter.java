/*
 * Lays out the results list for MyEligeModoEstadisticaActivity. Position 0 is the header that the
 * activity builds, and each later row shows one result, or two side by side when the inflated row
 * layout has a B column. getCount turns the number of results into a number of rows with the same
 * rule. Each result's buttons call back into the activity to retry its failed questions or delete
 * it.
 */
package com.base.testOpos.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

import java.util.List;

@SuppressLint("DefaultLocale")
public class MyEligeModoEstadisticaListAdapter extends ArrayAdapter<Estadistica> {

	private MyEligeModoEstadisticaActivity appContext = null;
	private List<Estadistica> estadisticas = null;
	private Test test;
	private ExamenReal examenReal;
	private ParametrosApp parametrosApp;
	/**
	 * Starts from the orientation the activity passes in, then getView resets it from the inflated
	 * layout; getCount reads it to size the list.
	 */
	boolean isOrientacionVertical;
	
	public MyEligeModoEstadisticaListAdapter(MyEligeModoEstadisticaActivity context, int textViewResourceId, List<Estadistica> estadisticas, Test test, ExamenReal examenReal, ParametrosApp parametrosApp, boolean isOrientationPortrait) {
		super(context, textViewResourceId, estadisticas);
		this.appContext = context;
		this.estadisticas = estadisticas;
		this.test = test;
		this.examenReal = examenReal;
		this.parametrosApp = parametrosApp;
		this.isOrientacionVertical = isOrientationPortrait;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is never reused; every row is inflated again.
		View v = convertView;

		if (position == 0) {
			v = appContext.imprimirPrimeraLinea(v);
		} else {
			LayoutInflater vi = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_modo_estadistica, null);

			// Only the two-column row layout has a B text view, so its absence marks portrait.
			TextView textEstadisticasViewRowB = (TextView) v.findViewById(R.id.textEstadisticasViewRowB);
			if(textEstadisticasViewRowB == null){
				isOrientacionVertical = true;
			}else{
				isOrientacionVertical = false;
			}
			
			// Position 1 maps to result 0. In two-column mode the index is doubled, so position 2
			// shows results 2 and 3.
			int indice = position-1;
			if(!isOrientacionVertical){
				indice *= 2;
			}
			
			TextView textEstadisticasViewRowA = (TextView) v.findViewById(R.id.textEstadisticasViewRowA);
			Button buttonPreguntasFalladasA = (Button) v.findViewById(R.id.buttonPreguntasFalladasA);
			Button buttonEliminarA = (Button) v.findViewById(R.id.buttonEliminarA);
			LinearLayout linearLayout01A = (LinearLayout) v.findViewById(R.id.LinearLayout01A);

			rellenarEstadistica(estadisticas.get(indice), linearLayout01A, textEstadisticasViewRowA, buttonPreguntasFalladasA, buttonEliminarA);
			
			if(textEstadisticasViewRowB != null){
				TextView textEstadisticasViewRowB2 = (TextView) v.findViewById(R.id.textEstadisticasViewRowB);
				Button buttonPreguntasFalladasB = (Button) v.findViewById(R.id.buttonPreguntasFalladasB);
				Button buttonEliminarB = (Button) v.findViewById(R.id.buttonEliminarB);
				LinearLayout linearLayout01B = (LinearLayout) v.findViewById(R.id.LinearLayout01B);
				
				// B starts hidden so that the last row of an odd count shows only A.
				textEstadisticasViewRowB2.setVisibility(View.GONE);
    			buttonPreguntasFalladasB.setVisibility(View.GONE);
    			buttonEliminarB.setVisibility(View.GONE);
    			linearLayout01B.setVisibility(View.GONE);	
				
				indice++;
				if(indice < estadisticas.size()){
					linearLayout01B.setVisibility(View.VISIBLE);
					rellenarEstadistica(estadisticas.get(indice), linearLayout01B, textEstadisticasViewRowB2, buttonPreguntasFalladasB, buttonEliminarB);
				}
			}
		}
		return v;
	}
	
	/**
	 * Fills one result's cell: pass or fail colour, HTML summary, and the two action buttons bound
	 * to this result.
	 */
	private void rellenarEstadistica(final Estadistica estadistica, LinearLayout linearLayout,
			TextView textEstadisticasViewRow, Button buttonPreguntasFalladas, Button buttonEliminar) {
		
		textEstadisticasViewRow.setVisibility(View.VISIBLE);
		buttonPreguntasFalladas.setVisibility(View.VISIBLE);
		buttonEliminar.setVisibility(View.VISIBLE);
		
		String resultado;
		int numeroPreguntas;
		
		// The question count comes from the test when there is one, otherwise from the real exam;
		// the pass check uses it.
		if(test!=null){
			numeroPreguntas = test.getNumeroPreguntas();
		}else{
			numeroPreguntas = examenReal.getNumeroPreguntas();
		}
		
		if (estadistica.isAprobado(numeroPreguntas, parametrosApp)) {
			resultado = appContext.getString(R.string.APROBADO).toLowerCase();
			linearLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_verde).getDefaultColor());
		} else {
			resultado = appContext.getString(R.string.SUSPENDIDO).toLowerCase();
			linearLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_rojo).getDefaultColor());
		}

		String texto = "";
		
		// Shows the date, pass or fail word, and the result's own summary text, with bold tags
		// parsed by Html.fromHtml.
		texto += "<b>" + estadistica.getFecha() + ".<br>"
				+ appContext.getString(R.string.Test) + " " + resultado + ".<br>";
		texto += estadistica.getResultado(appContext);
		
		textEstadisticasViewRow.setText(Html.fromHtml(texto));
		textEstadisticasViewRow.setVisibility(View.VISIBLE);
		textEstadisticasViewRow.setTypeface(null, Typeface.ITALIC);

		// INVISIBLE keeps the button's space, so cells stay aligned when a result has no failed
		// questions.
		if(estadistica.getPreguntasFalladas().equals("")){
			buttonPreguntasFalladas.setVisibility(View.INVISIBLE);
		} else {
			buttonPreguntasFalladas.setVisibility(View.VISIBLE);
		}
		
		// Each listener holds its own final result, so a click acts on that row's result even
		// after the list is rebuilt.
		buttonPreguntasFalladas.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				appContext.accederPreguntasFalladas(estadistica);
			}
		});
		
		buttonEliminar.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				appContext.eliminarEstadistica(estadistica);
			}
		});
	}

	/**
	 * Adds one for the header. In two-column mode it adds one more for an odd count: 5 results
	 * give 5/2+2 = 4 rows, the header plus pairs (0,1), (2,3) and (4), while portrait gives 6.
	 */
	@Override
	public int getCount() {
		return isOrientacionVertical ? estadisticas.size()+1 : estadisticas.size()%2 == 0 ? estadisticas.size()/2+1 : estadisticas.size()/2+2;
	}
}
