/*
 * Adapts the real exam list for the chooser screen, with one exam per row in portrait and two per
 * row when the inflated row layout has a second column. getView maps a row position to list
 * indices and calls rellenarTest for each cell. That method colours the cell by state, adds the
 * last and best results from EstadisticasExamenRealDAO for finished exams, and sends taps back to
 * MyEligeExamenRealActivity.accederTest. The orientation flag is first taken from the constructor,
 * then rewritten by getView and read by getCount.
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
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.util.ParametrosApp;

import java.util.List;

public class MyEligeExamenRealListAdapter extends ArrayAdapter<ExamenReal> {
	private MyEligeExamenRealActivity appContext = null;
	private List<ExamenReal> examenesReales = null;
	
	/**
	 * One statistics DAO per adapter, queried each time a finished exam's cell is filled.
	 */
	private EstadisticasExamenRealDAO estadisticasExamenRealDAO;	
	
	private boolean isOrientationPortrait;

	public MyEligeExamenRealListAdapter(MyEligeExamenRealActivity context, ParametrosApp parametrosApp, int textViewResourceId, List<ExamenReal> examenesReales, boolean isOrientationPortrait) {
		super(context, textViewResourceId, examenesReales);

		this.appContext = context;
		this.examenesReales = examenesReales;
		this.isOrientationPortrait = isOrientationPortrait;
		
		estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(context);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		LinearLayout filaLayout;		
		
		int indice;
		
		// A recycled row is reused as is; rellenarTest resets visibility for each cell it fills,
		// so leftovers from an earlier item are overwritten.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.linea_elige_test, null);
		}
		

		TextView textoSegundaColumna = (TextView) v.findViewById(R.id.textTestViewRow1b);
		// Orientation is decided by the layout, not the constructor argument: a row without the
		// second column's view is treated as portrait.
		if(textoSegundaColumna == null) {
			isOrientationPortrait = true;
		} else {
			isOrientationPortrait = false;
		}
		
		if(isOrientationPortrait) {			
			indice = position;
		} else {
			// In landscape, row position 2 covers list indices 4 and 5.
			indice = position * 2;
		}

		TextView textTestViewRow1a = (TextView) v.findViewById(R.id.textTestViewRow1a);			
		TextView textTestViewRow2a = (TextView) v.findViewById(R.id.textTestViewRow2a);

		filaLayout = (LinearLayout) v.findViewById(R.id.LinearLayout01a);
        
		rellenarTest(examenesReales.get(indice), textTestViewRow1a, textTestViewRow2a, filaLayout);
	
		if(!isOrientationPortrait) {
			TextView textTestViewRow1b = (TextView) v.findViewById(R.id.textTestViewRow1b);			
			TextView textTestViewRow2b = (TextView) v.findViewById(R.id.textTestViewRow2b);

	        filaLayout = (LinearLayout) v.findViewById(R.id.LinearLayout01b);
	        
			// The right-hand cell is hidden first so that, when there is no second item, a
			// recycled row does not keep showing the previous exam.
			textTestViewRow1b.setVisibility(View.GONE);			
			textTestViewRow2b.setVisibility(View.GONE);			
	        filaLayout.setVisibility(View.GONE);

	    	indice++;
	    	// With 5 exams, the last landscape row (position 2) fills index 4 and stops at 5,
	    	// leaving the right cell hidden.
	    	if(indice < examenesReales.size()) {
	    		rellenarTest(examenesReales.get(indice), textTestViewRow1b, textTestViewRow2b, filaLayout);
	    	}
		}

		return v;
	}
	
	

    private void rellenarTest(final ExamenReal test, TextView textTestViewRow1, TextView textTestViewRow2, LinearLayout filaLayout) {
        // Views are made visible again because the cell or its second line may have been hidden
        // for an earlier item in a recycled row.
        textTestViewRow1.setVisibility(View.VISIBLE);			
		textTestViewRow2.setVisibility(View.VISIBLE);			
        filaLayout.setVisibility(View.VISIBLE);            
		// State 0 is green and 1 amber, both showing only the name; any other state is red and
		// also shows results.
		if (test.getEstado() == 0) {
		    filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_verde).getDefaultColor());
		    textTestViewRow1.setText("- " + test.getExamenReal() + " -");
			textTestViewRow2.setVisibility(View.GONE);
			
		} else if (test.getEstado() == 1) {
		    filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_amarillo).getDefaultColor());
		    textTestViewRow1.setText("- " + test.getExamenReal() + " -");
			textTestViewRow2.setVisibility(View.GONE);
			
		} else {
		    filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_rojo).getDefaultColor());
		    textTestViewRow1.setText("- " + test.getExamenReal() + " -");
		    String texto = "";

            Estadistica estadisticaUltimoTest = estadisticasExamenRealDAO.getUltimoTest(test.getIdExamen()); 
            // An Estadistica with id 0 means no stored result, so that line is left out.
            if(estadisticaUltimoTest.getId() != 0) {
            	texto += (appContext.getString(R.string.UltimoResultado) + ": " + estadisticaUltimoTest.getResultadoConFecha(appContext) + "<br>");
            }	
            Estadistica estadisticaMejorTest = estadisticasExamenRealDAO.getMejorTest(test.getIdExamen());
            if(estadisticaMejorTest.getId() != 0) { 
            	texto += (appContext.getString(R.string.MejorResultado) + ": " + estadisticaMejorTest.getResultadoConFecha(appContext));
            }

            // The two results are joined with an HTML line break and rendered through
            // Html.fromHtml; if neither exists, the second line is hidden.
            if(!texto.equals("")) {
                textTestViewRow2.setText(Html.fromHtml(texto));
                textTestViewRow2.setVisibility(View.VISIBLE);			
            } else {
        	    textTestViewRow2.setVisibility(View.GONE);
            }
		}

		textTestViewRow2.setTypeface(null, Typeface.BOLD_ITALIC);

		// A fresh listener on each fill captures this cell's exam, so a recycled row opens the
		// exam it now shows.
		filaLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				appContext.accederTest(test);
			}
		});
    }

    /**
     * En horizontal se muestran dos tests por fila, por lo que hay la mitad de filas.
     */
    public int getCount() {
    	if(isOrientationPortrait) {
    		return examenesReales.size();
    	} else {
    		// Rounds up: 5 exams give 3 rows, 4 give 2.
    		return examenesReales.size() % 2 == 0 ? examenesReales.size() / 2 : examenesReales.size() / 2 + 1;
    	}
    }
}
