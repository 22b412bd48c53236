/*
 * Static helpers that read and write small text files, with no shared state. writeFile puts its
 * folder under external storage, but readFile takes the folder path as given, so reading a written
 * file back needs the full storage path.
 */
package com.gallatia.assistente_virtual;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileSystemHelper {

	public static String readFile(String caminho, String nome) {
	  String ret = null;
	 
	  File caminhoFile = new File(caminho + "/"  + nome);
	  
	  if(caminhoFile != null){
		  StringBuilder sb = new StringBuilder();
		  try (BufferedReader buff = new BufferedReader(new FileReader(caminhoFile))) {
              String linha = "";
               
              // readLine strips line terminators, so lines are joined with no separator: "a\nb"
              // reads back as "ab".
              while((linha = buff.readLine()) != null) {
                  sb.append(linha);
              }
              buff.close();
		  } catch (IOException e) {
			  // Failures such as a missing file return null instead of throwing.
			  return ret;
		  }
		  
		  ret = sb.toString();
	  }
	  
	  return ret;
	}
	

	public static String writeFile(String caminho, String nome, String msg) {
		String msgRetorno = "";
		try {

			String caminhoCompleto = Environment.getExternalStorageDirectory()
					.getPath() + "/" + caminho;
		
			File caminhoFile = new File(caminhoCompleto);

			if (!caminhoFile.exists())
				caminhoFile.mkdirs();

			File file = new File(caminhoCompleto + "/" + nome);
			// Passing false for append truncates the file, so each call replaces its content with
			// msg plus CRLF.
			try (FileOutputStream fos = new FileOutputStream(file, false);
					OutputStreamWriter osw = new OutputStreamWriter(fos)) {

				if (!file.exists())
					file.createNewFile();

				osw.append(msg);
				osw.append("\r\n");
				osw.flush();
				osw.close();

				fos.flush();
				fos.close();
			}
		} catch (Exception ex) {
			// Success returns an empty string; failure returns the exception message, which may be
			// null.
			msgRetorno = ex.getMessage();
		}
		
		return msgRetorno;
	}

}
