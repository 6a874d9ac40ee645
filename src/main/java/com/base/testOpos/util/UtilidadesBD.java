/*
 * Finds SQLite database files in the app's private databases folder, built from the package name,
 * reports whether they exist and when they were last modified, and copies them byte by byte to a
 * datosapp/db folder on external storage. getDataBase runs the one-argument copy and returns a
 * file Uri for the copy, which getFicheroBD locates and creates the folder for. Both copy methods
 * catch I/O errors and print them, so they return normally either way.
 */
package com.base.testOpos.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UtilidadesBD {
	
	private String pathDB;
	private String paqueteName;
	
	public UtilidadesBD(String packageName){
		// The trailing slash lets database file names be appended directly.
		pathDB = "/data/data/" + packageName+"/databases/";
		this.paqueteName=packageName;
	}
	
	public boolean existeBD(String bd) {
		File file=new File(pathDB+bd);
		return file.exists();
	}
	
	/**
	 * Returns "" when the file is absent. Fields come from the local calendar with no
	 * zero-padding, so a time prints like 9:5:3.
	 */
	public String fechaBD(String bd){
		 File file=new File(pathDB+bd);
		 String fecha="";
		 if(file.exists()){
			 long ms=file.lastModified();
			 Date d=new Date(ms);
			 Calendar c = new GregorianCalendar();
			 c.setTime(d);
			 int dia = c.get(Calendar.DATE);
			 int mes = c.get(Calendar.MONTH) + 1;
			 int annio = c.get(Calendar.YEAR);
			 int hora = c.get(Calendar.HOUR_OF_DAY);
			 int minuto = c.get(Calendar.MINUTE);
			 int segundo = c.get(Calendar.SECOND);
			 fecha= dia + "/" + mes + "/" + annio+" "+ hora + ":" + minuto + ":" + segundo;
		 }
		 return fecha;
	}
	
	public void copyDataBase(String origen,String destino){
		
		try {

	      String inputFileName = "";

	      inputFileName = "/data/data/" + this.paqueteName
	          + "/databases/" + origen;

	      File f = new File(inputFileName);

	      InputStream myInput = new FileInputStream(f);

	      String rutaFichero=Environment.getExternalStorageDirectory().getAbsolutePath()+"/datosapp/db/";

		  File f2=new File(rutaFichero);
		  // mkdirs creates the whole folder chain before the output stream opens the file inside
		  // it.
		  f2.mkdirs();

	      File file3 = new File(f2, destino); //file3 es tu fichero

	      OutputStream myOutput = new FileOutputStream(file3);

	      byte[] buffer = new byte[1024];
	      int length;
	      // Both streams are closed when the copy ends, even if a read or write throws.
	      try (myInput; myOutput) {
	       // read returns -1 at end of stream, so the loop stops there.
	       while ((length = myInput.read(buffer)) > 0) {
	        myOutput.write(buffer, 0, length);
	       }
	      }

	    } catch (FileNotFoundException e) {
	      e.printStackTrace();
	    } catch (IOException e) {
	      e.printStackTrace();
	    }		
		
	}
	
	public void copyDataBase(String origen) {

		InputStream myInput;
		OutputStream myOutput;
		File f;
		
		try {
			String inputFileName =pathDB+origen;
			File file=new File(inputFileName); //file is your file in private area
			myInput = new FileInputStream(file);
			
			// otro fichero para escribir
			f=getFicheroBD(origen);

			myOutput = new FileOutputStream(f);

			// Transfer bytes from in to out
			byte[] b = new byte[1024];

			int noOfBytes = 0;

			// Both streams are closed after the copy, even when it fails partway.
			try (myInput; myOutput) {
				while ((noOfBytes = myInput.read(b)) > 0) {

					myOutput.write(b, 0, noOfBytes);

				}
			}
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("Error1: " + e.toString());
		}

	}
	
	public Uri getDataBase(String database) {
		// Copies first so the Uri names a fresh copy. The Uri is still returned if the copy
		// failed, because errors are only printed.
		copyDataBase(database);
		File f=getFicheroBD(database);
		return Uri.fromFile(f);
	}

	private File getFicheroBD(String database){
		// para escribir
		File ruta = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/datosapp/db/");
		// mkdirs returns false when the folder already exists. That result is ignored, so repeated
		// calls are fine.
		ruta.mkdirs();
		File f = new File(ruta, database);
		return f;
	}

}
