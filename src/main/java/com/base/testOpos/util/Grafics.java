package com.base.testOpos.util;

import android.content.Context;

public class Grafics {

	// Cifrado polialfabético sencillo; por defecto la clave es el nombre del paquete
	
 static public char sustituir_comillas = 'l';
  private String pre;

  public Grafics(Context c)
   {
    pre=c.getPackageName();
   }
 public Grafics(String clav)
  {
   pre = clav;
  }
 /**
  * Adds a key character to each character and wraps sums above 255 by subtracting 255. get undoes
  * this by adding 255 when the difference is below zero. For example, 200 + 100 = 300 becomes 45,
  * and 45 - 100 + 255 = 200.
  */
 public String set (String texto)
  {
   int tamtext = texto.length();
   int tamclav = pre.length();
   int i=0,p=0,temp=0;

   String encriptado = "";
   int[] textoAscii = new int[tamtext];
   int[] claveAscii = new int[tamclav];

   for (i=0;i<tamtext;i++) {textoAscii[i] = (int) texto.charAt(i);}//ascii del texto
   for (i=0;i<tamclav;i++) {claveAscii[i] = (int) pre.charAt(i);}//ascii del pre
   for (i=0;i<tamtext;i++)
    {
     // p advances before use, so the first character uses key index 1. The key must not be empty.
     p++;
     if (p >= tamclav) p = 0;
 	 temp = textoAscii[i]+claveAscii[p];
 	 if (temp>255) temp-=255;
     if ( (char)temp == (char)39) encriptado = encriptado + sustituir_comillas; // las comillas simples se sustituyen
     else encriptado = encriptado + (char)temp;
    }
   return encriptado;
  }
 public String get (String texto)
  {
 	 String desencriptado="";
        if (texto != null && ! texto.equals("null")
        		&& ! pre.equals(""))
          {
   int // Número de caracteres del texto a desencriptar
   tamtext = texto.length(),
   // Número de caracteres de la clave
   tamclav = pre.length(),
   i=0,
   p=0,
   temp=0;

   int[] textoAscii = new int[tamtext];
   int[] claveAscii = new int[tamclav];

   for (i=0;i<tamtext;i++) {textoAscii[i] = (int) texto.charAt(i);}//ascii del texto
   for (i=0;i<tamclav;i++) {claveAscii[i] = (int) pre.charAt(i);}//ascii del pre
   for (i=0;i<tamtext;i++)
    {
     p++;
     if (p >= tamclav) p = 0;
     temp = textoAscii[i]-claveAscii[p];
 	 if (temp<0) temp+=255;
     char caracter = (char)temp;
     if (temp == 146) caracter = ("´").toCharArray()[0];

     desencriptado=desencriptado+caracter;
    }
  	}

   if (pre.equals("")) desencriptado=texto;
   return desencriptado;
  }

}
