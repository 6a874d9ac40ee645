/*
 * Adapter that lays the app list out two per row. It takes each app's icon from
 * MyOtrasAppsActivity.getIcono and styles both buttons through DesignerButtonApp at the given icon
 * size.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.base.testOpos.R;
import com.base.testOpos.persistence.App;
import com.base.testOpos.util.DesignerButtonApp;

import java.util.List;

public class MyOtrasAppsListAdapter extends ArrayAdapter<App> implements AdapterView.OnItemClickListener{
	private MyOtrasAppsActivity appContext = null;
    private List<App> apps = null;
    private DesignerButtonApp designerButtonApp;
    private int tamanoIcono;
    
    public MyOtrasAppsListAdapter(MyOtrasAppsActivity context, int textViewResourceId, List<App> apps, int tamanoIcono) { 
        super(context, textViewResourceId, apps); 
        this.appContext = context; 
        this.apps = apps;
        designerButtonApp = new DesignerButtonApp(appContext);
        this.tamanoIcono = tamanoIcono;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) { 
	   View v = convertView; 
	   if (v == null) { 
	       LayoutInflater vi = (LayoutInflater)appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	       v = vi.inflate(R.layout.linea_app, null); 
	   }
	   
	   View entry = v; 

	   // Each row shows two apps
	   int indice = position*2;
	   // Row p shows apps 2p and 2p+1, so row 2 covers indices 4 and 5.
	   App app = apps.get(indice); 
	   
	    Button buttonApp = (Button)entry.findViewById(R.id.buttonApp01);
	    Drawable drawable = appContext.getIcono(indice);
	    buttonApp = designerButtonApp.getDesignerButtonOtrasApps(buttonApp, app, drawable, tamanoIcono);
	    
	    indice = position*2+1;
	    buttonApp = (Button)entry.findViewById(R.id.buttonApp02);
	    // When the app count is odd, the last row has no second app. Its button is made INVISIBLE
	    // so it keeps its space. VISIBLE is set explicitly because a recycled row may arrive with
	    // that button hidden.
	    if(indice < apps.size()){
		   app = apps.get(indice); 
		   drawable = appContext.getIcono(indice);
		   buttonApp = designerButtonApp.getDesignerButtonOtrasApps(buttonApp, app, drawable, tamanoIcono);
		   buttonApp.setVisibility(View.VISIBLE);
	    }else{
	    	buttonApp.setVisibility(View.INVISIBLE);
	    }
		
        return entry; 
	} 
	
	
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	
	@Override 
    public int getCount() { 
		 // The row count is the app count divided by two, rounded up: 5 apps give 3 rows, 4 give
		 // 2, and 0 give 0.
		 return ((apps.size()%2 == 0)?apps.size()/2:apps.size()/2+1);
	}
    
    
}
