/*
 * Shows tests in the list: one per row when the row layout has no second slot, and two per row
 * when it has one. Each cell is coloured by the test's state: green for 0, yellow for 1 and red
 * otherwise. Red cells also show the last and best results, read from the statistics DAO that
 * matches the app type. Tapping a cell calls the activity's accederTest. getCount and getView
 * share the isOrientacionVertical flag, which getView sets from the inflated layout.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UtilidadesEfectosEspeciales;

import java.util.List;

public class MyEligeTestListAdapter extends ArrayAdapter<Test> {
	
	private boolean isOrientacionVertical;
	
	private MyEligeTestActivity appContext = null;
	private List<Test> tests = null;
	private ParametrosApp parametrosApp;
	
	public MyEligeTestListAdapter(MyEligeTestActivity context, ParametrosApp parametrosApp, int textViewResourceId, List<Test> tests, boolean isOrientationPortrait) {
		super(context, textViewResourceId, tests);
		appContext = context;
		this.tests = tests;
		this.parametrosApp = parametrosApp;
		isOrientacionVertical = isOrientationPortrait;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View v = convertView;
		
		if (v == null) {

			LayoutInflater vi = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_test, null);

		}
		
		// Whether the row layout has the second slot decides the flag. It overrides the value
		// given to the constructor.
		if (v.findViewById(R.id.textTestViewRow1b) == null) {
			isOrientacionVertical = true;
		}
		else {
			isOrientacionVertical = false;
		}
		
		int indice;
		if (isOrientacionVertical) {
			indice = position;
		}
		else {
			// With two tests per row, row 2 starts at test index 4 and also shows index 5.
			indice = position * 2;
		}

		TextView textTestViewRow1 = (TextView) v.findViewById(R.id.textTestViewRow1a);
		TextView textTestViewRow2 = (TextView) v.findViewById(R.id.textTestViewRow2a);
		LinearLayout filaLayout = (LinearLayout) v.findViewById(R.id.LinearLayout01a);
		
		rellenarTest(tests.get(indice), textTestViewRow1, textTestViewRow2, filaLayout);
		
		if (v.findViewById(R.id.textTestViewRow1b) != null) {
			
			TextView textTestViewRow1b = (TextView) v.findViewById(R.id.textTestViewRow1b);
			TextView textTestViewRow2b = (TextView) v.findViewById(R.id.textTestViewRow2b);
			LinearLayout filaLayoutb = (LinearLayout) v.findViewById(R.id.LinearLayout01b);

			// The second slot is hidden first, so a row with no second test shows nothing there.
			// rellenarTest makes the slot visible again when it fills it.
			textTestViewRow1b.setVisibility(View.GONE);
			textTestViewRow2b.setVisibility(View.GONE);
			filaLayoutb.setVisibility(View.GONE);
	
			indice++;
			// With 5 tests, row 2 fills index 4. Index 5 is not less than 5, so the second slot
			// stays hidden.
			if (indice < tests.size()) {
				rellenarTest(tests.get(indice), textTestViewRow1b, textTestViewRow2b, filaLayoutb);
			}

		}
		
		return v;

	}
	
	private void rellenarTest(final Test test, final TextView textTestViewRow1, final TextView textTestViewRow2, LinearLayout filaLayout) {
	
		// Visibility is set again on every fill, because recycled cells may have been hidden by an
		// earlier bind.
		textTestViewRow1.setVisibility(View.VISIBLE);
		textTestViewRow2.setVisibility(View.VISIBLE);
		filaLayout.setVisibility(View.VISIBLE);
		
		String nombre = test.getNombreTest();
		if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA) {
			nombre = test.getNombreTest();
		}
		
		if (test.getEstado() == 0) {
			filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_verde).getDefaultColor());
			textTestViewRow1.setText("- " + nombre + " -");
			textTestViewRow2.setVisibility(View.GONE);
		}
		else if (test.getEstado() == 1) {
			filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_amarillo).getDefaultColor());
			textTestViewRow1.setText("- " + nombre + " -");
			textTestViewRow2.setVisibility(View.GONE);
		}
		else {
			filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_rojo).getDefaultColor());
			textTestViewRow1.setText("- " + nombre + " -");
			
			// ultimo test
			String texto = "";
			
			Estadistica estadisticaUltimoTest = new Estadistica();
			Estadistica estadisticaMejorTest = new Estadistica();
			
			// OPOS and INGLES apps read from EstadisticasTestDAO, and BIBLIA reads topic
			// statistics. Other app types keep the empty Estadistica objects created above.
			if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_OPOS || parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_INGLES) {
				EstadisticasTestDAO estadisticasTestDAO = new EstadisticasTestDAO(appContext);			
				estadisticaUltimoTest = estadisticasTestDAO.getUltimoTest(test.getIdRelacion());
				estadisticaMejorTest = estadisticasTestDAO.getMejorTest(test.getIdRelacion());
			}
			else if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA) {
				EstadisticasTemaTestDAO estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(appContext, parametrosApp);			
				estadisticaUltimoTest = estadisticasTemaTestDAO.getUltimoTest(test.getIdRelacion());
				estadisticaMejorTest = estadisticasTemaTestDAO.getMejorTest(test.getIdRelacion());
			}
			
			// A result line is added only when the statistic's id is not zero. The "<br>" puts the
			// best result on its own line once the text is parsed as HTML.
			if (estadisticaUltimoTest.getId() != 0) {
				texto += appContext.getString(R.string.UltimoResultado) + ": " + estadisticaUltimoTest.getResultadoConFecha(appContext) + "<br>";
			}

			if (estadisticaMejorTest.getId() != 0) {
				texto += appContext.getString(R.string.MejorResultado) + ": " + estadisticaMejorTest.getResultadoConFecha(appContext);
			}

			// When neither the last nor the best result is present, the second line stays hidden,
			// even for a completed test.
			if (!texto.equals("")) {
				textTestViewRow2.setText(Html.fromHtml(texto));
				textTestViewRow2.setVisibility(View.VISIBLE);
			}
			else {
				textTestViewRow2.setVisibility(View.GONE);
			}
		}
		
        textTestViewRow2.setTypeface(null, Typeface.BOLD_ITALIC);

		// The click listener is set on the whole cell and captures this cell's test. The growing
		// effect is applied to the title only when the parameters turn it on.
		filaLayout.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				appContext.accederTest(test);
				
				if (parametrosApp.isMostrarEfectosPregunta()) {
			        UtilidadesEfectosEspeciales.aplicarEfectoAumentantivo(textTestViewRow1);
				}
			}
		});	 

	}
	
	@Override
	public int getCount() {
		// In two-column mode, odd totals round up. For example, 5 tests give 5/2+1 = 3 rows and 4
		// tests give 2 rows. The flag comes from the constructor until getView first updates it.
		if (isOrientacionVertical) {
			return tests.size();
		}
		else {
			if (tests.size() % 2 == 0) {
				return tests.size()/2;
			}
			else {
				return tests.size()/2 + 1;
			}

		}
	}

}
