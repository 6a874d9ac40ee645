/*
 * Small string cleanups: two methods trim text and drop newlines, and one capitalises an answer
 * and ends it with a period.
 */
package com.base.testOpos.util;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public class Formateo {
		
	final public static String ranking(String ranking){
		return ranking.trim().replace("\n", "");
	}	

	final public static String testGuardados(String testGuardados){
		return testGuardados.trim().replace("\n", "");
	}
	
	/**
	 * madrid becomes Madrid. with a closing period; an empty string throws
	 * StringIndexOutOfBoundsException at substring(0,1), and toUpperCase uses the default locale.
	 */
	final public static String respuestaCorrecta(String respuestaCorrecta){
		//Primera letra en mayúscula
		respuestaCorrecta = respuestaCorrecta.substring(0,1).toUpperCase() + respuestaCorrecta.substring(1,respuestaCorrecta.length());		
		//Comprobamos que tiene el carcater "." al final:
		if (!respuestaCorrecta.subSequence(respuestaCorrecta.length()-1, respuestaCorrecta.length()).equals(".")){
			respuestaCorrecta += ".";
		}
		return respuestaCorrecta;
	}
	
}
