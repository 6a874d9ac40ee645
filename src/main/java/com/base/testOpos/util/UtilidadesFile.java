/*
 * Writes a string of question data to a numbered text file in a folder under external storage.
 */
package com.base.testOpos.util;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;

public class UtilidadesFile {

    /**
     * Names the file with two digits below 10, so 7 gives test07.txt and 12 gives test12.txt.
     * Writing replaces any existing file, and I/O errors are printed instead of thrown.
     */
    public void copyPreguntasToSD(String preguntas, String carpeta, int numTest) {
        try {
            String ruta="";
            if(numTest < 10){
                ruta = "test0" +numTest+".txt";
            }else{
                ruta = "test"+numTest+".txt";
            }
            File file = getFicheroBD(carpeta,ruta);
            try (BufferedWriter fichero = new BufferedWriter(new FileWriter(file))) {
                fichero.write(preguntas);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (IOException e) {
            System.out.println("Error1: " + e.toString());
        }
    }

    /**
     * Builds the folder under the external storage root; mkdirs creates any missing parents and
     * its result is ignored.
     */
    private File getFicheroBD(String carpeta,String fileName) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/eluniversodeandroid/db/" +carpeta +"/";

        File destFolder = new File(filePath);
        destFolder.mkdirs();
        return new File(destFolder,fileName);
    }
}
