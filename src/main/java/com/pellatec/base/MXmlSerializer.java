/*
 * Wraps an XmlPullParser XmlSerializer so that each document start, complete element, opened tag
 * and closed tag is followed by a newline text node, which puts one element per line in the
 * output.
 */
package com.pellatec.base;

import android.util.Log;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public class MXmlSerializer {
	    XmlSerializer xs;
	    
	    public MXmlSerializer(XmlSerializer xs){
	        this.xs = xs;
	    }
	                
	    public void startElement(String namespace, boolean value) throws IllegalArgumentException, IllegalStateException, IOException{
	        // The argument named namespace is handed to startDocument as the encoding, and value
	        // is handed over as the standalone flag.
	        xs.startDocument(namespace, value);
	        xs.text(br);
	    }
	  
	    public void startElement(String namespace) throws IllegalArgumentException, IllegalStateException, IOException{
	        // A null standalone leaves the standalone attribute out of the XML declaration.
	        xs.startDocument(namespace,null);
	        xs.text(br);
	    }   
	    
	    public void addElement(String name, String value) throws IllegalArgumentException, IllegalStateException, IOException{
	        xs.startTag(null,name);
	        // A null value produces an empty element with no text node.
	        if(value!=null){
	        xs.text(value);
	        }
	        xs.endTag(null, name);
	        xs.text(br);
	       
	    }
	    public void addElement(String name) throws IllegalArgumentException, IllegalStateException, IOException{
	        // The tag stays open. A matching endElement with the same name must follow, in nesting
	        // order.
	        xs.startTag(null,name);
	        xs.text(br);
	    	Log.e("FolderTag",name);
	    }
	  
	    /**
	     * Field initializers run during construction, so br is already set before any method can
	     * use it, even though it is declared below them.
	     */
	    private String br = String.valueOf('\n');
	    public void endElement(String name) throws IllegalArgumentException, IllegalStateException, IOException{
	        xs.endTag(null, name);
	        xs.text(br);
	    	Log.e("FolderTag",name);
	    }	    	
}
