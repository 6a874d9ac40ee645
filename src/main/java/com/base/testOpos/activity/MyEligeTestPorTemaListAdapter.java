/*
 * Turns the topic's test list into list rows that hold either one test or two side by side,
 * depending on which row layout is inflated. getView detects the second column by finding
 * textTestViewRow1b and stores the result in isOrientacionVertical, and getCount uses that flag to
 * return one row per test or one per pair. rellenarTest colours each cell by test state, adds the
 * last and best results from EstadisticasTemaTestDAO for states other than 0 and 1, and links the
 * cell's click to the activity's accederTest.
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
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ConstantesFijas;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UtilidadesEfectosEspeciales;

import java.util.List;

public class MyEligeTestPorTemaListAdapter extends ArrayAdapter<Test> {

    /**
     * Typed as the activity rather than a plain Context, because cell clicks call its accederTest.
     */
    private MyEligeTestPorTemaActivity appContext = null;
	private ParametrosApp parametrosApp;
    
    /**
     * Starts from the constructor argument, then is overwritten by each getView from the inflated
     * layout; getCount depends on it.
     */
    private boolean isOrientacionVertical;
    private List<Test> tests = null;
    private EstadisticasTemaTestDAO estadisticasTemaTestDAO;
    
	public MyEligeTestPorTemaListAdapter(MyEligeTestPorTemaActivity context, ParametrosApp parametrosApp,
				int textViewResourceId, List<Test> tests, boolean isOrientationPortrait) {
        
		super(context, textViewResourceId, tests);
        
        this.appContext = context;
        
        this.parametrosApp = parametrosApp;
    	
        this.tests = tests;
        
        this.isOrientacionVertical = isOrientationPortrait;
        
        estadisticasTemaTestDAO = new EstadisticasTemaTestDAO(context, parametrosApp);
        
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         
    	// Recycled views are reused, so every cell must have its visibility and text reset on each
    	// call. rellenarTest and the hiding of column b do this.
    	View v = convertView;

        if (v == null) {
        
        	LayoutInflater vi = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.linea_elige_test, null);
        
        }
        
        int indice;

        TextView textTestViewRow1b = (TextView) v.findViewById(R.id.textTestViewRow1b);
    	if (textTestViewRow1b == null) {
    		isOrientacionVertical = true;
    	} else {
    		isOrientacionVertical = false;
    	}

        // In two-column mode, row n shows tests 2n and 2n+1. For example, row 2 shows indices 4
        // and 5.
        if (isOrientacionVertical) {
        	indice = position;
    	} else {
        	indice = position * 2;
        }


        TextView textTestViewRow1a = (TextView) v.findViewById(R.id.textTestViewRow1a);
        TextView textTestViewRow2a = (TextView) v.findViewById(R.id.textTestViewRow2a);
        LinearLayout filaLayouta = (LinearLayout) v.findViewById(R.id.LinearLayout01a);

        rellenarTest(tests.get(indice), textTestViewRow1a, textTestViewRow2a, filaLayouta);

        textTestViewRow1b = (TextView) v.findViewById(R.id.textTestViewRow1b);

    	if (textTestViewRow1b != null) {
            //si es null significa que es el layout contraido solo para una columna entonces no hay que hacer resto de acciones
            TextView textTestViewRow2b = (TextView) v.findViewById(R.id.textTestViewRow2b);
            LinearLayout filaLayoutb = (LinearLayout) v.findViewById(R.id.LinearLayout01b);

            // Column b is hidden first so that a last row with an odd test count shows only column
            // a. With 5 tests, row 2 reaches index 5, which is out of range, so b stays hidden.
            textTestViewRow1b.setVisibility(View.GONE);
            textTestViewRow2b.setVisibility(View.GONE);
            filaLayoutb.setVisibility(View.GONE);

            indice++;
            if (indice < tests.size()) {
            	rellenarTest(tests.get(indice), textTestViewRow1b, textTestViewRow2b, filaLayoutb);
            }
        }

        return v;
        
    }

    /**
     * Binds one test to one cell: its name, its state colour, an optional results line and a click
     * handler.
     */
    private void rellenarTest(Test test, TextView textTestViewRow1, TextView textTestViewRow2,
			LinearLayout filaLayout) {
        
    	// Visibility is restored because a recycled view may still have these hidden from an
    	// earlier row.
    	textTestViewRow1.setVisibility(TextView.VISIBLE);
    	textTestViewRow2.setVisibility(TextView.VISIBLE);
        filaLayout.setVisibility(LinearLayout.VISIBLE);

        String nombre = test.getNombreTest();

    	if (parametrosApp.getTipoAplicacion() == ConstantesFijas.TIPO_APLICACION_BIBLIA) {
    		nombre = test.getNombreTest();
    	}

		// State 0 gives a green cell and state 1 a yellow one; any other state gives a red cell
		// with result details. Only the red branch queries statistics.
		if (test.getEstado() == 0) {
    		filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_verde)
                        .getDefaultColor());

    		textTestViewRow1.setText("- "+nombre+" -");
    		
    		textTestViewRow2.setVisibility(View.GONE);
    		
    	} else if (test.getEstado() == 1) {
    		filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_amarillo)
                        .getDefaultColor());

    		textTestViewRow1.setText("- "+nombre+" -");
    		
    		textTestViewRow2.setVisibility(View.GONE);
    		
    	} else {
    		filaLayout.setBackgroundColor(appContext.getResources().getColorStateList(R.color.estado_rojo)
                        .getDefaultColor());

    		textTestViewRow1.setText("- "+nombre+" -");
    		
        	String texto = "";
        	Estadistica estadisticaUltimoTest = estadisticasTemaTestDAO.getUltimoTest(test.getIdRelacion());
        	// An id of 0 from the DAO marks a missing statistic, so that line is skipped. The
        	// "<br>" separates the last result from the best one once the text goes through
        	// Html.fromHtml.
        	if (estadisticaUltimoTest.getId() != 0) {
        		texto += appContext.getString(R.string.UltimoResultado)+": "
            			+estadisticaUltimoTest.getResultadoConFecha(appContext)+"<br>";
        	}

			Estadistica estadisticaMejorTest = estadisticasTemaTestDAO.getMejorTest(test.getIdRelacion());
        	if (estadisticaMejorTest.getId() != 0) { //si es id=0 es que no existe mejor estadistica
        		texto += appContext.getString(R.string.MejorResultado)+": "
            			+estadisticaMejorTest.getResultadoConFecha(appContext);
        	}
    		
    		// If neither statistic exists, the second line is hidden.
    		if (!texto.equals("")) {
        		textTestViewRow2.setText(Html.fromHtml(texto));
        		textTestViewRow2.setVisibility(View.VISIBLE);
    		} else {
        		textTestViewRow2.setVisibility(View.GONE);
    		}

    	}
		
		textTestViewRow2.setTypeface(null, Typeface.BOLD_ITALIC);

        
        // The listener is set again on every bind, so a recycled cell opens the test it now shows.
        // The enlarging effect runs after navigation has started.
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

	/**
	 * Returns one row per test in single-column mode; otherwise half the count rounded up, so 5
	 * tests give 3 rows and 4 give 2. Before the first getView, the flag comes from the
	 * constructor argument.
	 */
	@Override
	public int getCount() {

		if (isOrientacionVertical) {
			return tests.size();
		} else {
			if (tests.size() % 2 == 0) {
				return tests.size() / 2;
			} else {
				return tests.size() / 2 + 1;
			}
		}
		
		
	}
	
}
