/*
 * Parses INI text line by line into named sections of key=value entries. run reads the file with
 * the given encoding when one is set, otherwise the text field, and builds a fresh SectionList.
 * Each finished section either goes straight into that list or, if a listener is set, to the
 * listener, which decides whether to keep it. getSections returns null until run has been called.
 */
package com.lanretro.ini;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;

public class IniParser
{
    protected SectionList sections;
    
    protected File file;
    protected String text;
	protected String encoding;

    protected IniListener listener;

	protected IniSection currentSection;
	protected boolean inSection;
	
	protected boolean verbose;

    /**
     * The encoding is a charset name for InputStreamReader; a null or unknown name makes run print
     * the error and leave an empty list.
     */
    public IniParser(File file, String encoding)
    {
        this.file = null;
        this.text = null;
        this.encoding = null;
		this.inSection = false;
		this.currentSection = null;
        this.verbose = false;
        
        this.file = file;
        this.encoding = encoding;
    }

    public final SectionList getSections()
    {
        return sections;
    }
    
    public final void setListener(IniListener listener)
    {
        this.listener = listener;
    }

    /**
     * All exceptions are printed and swallowed, so after a failure sections keeps only what was
     * flushed before it.
     */
    public final void run()
    {
        BufferedReader reader = null;
        sections = new SectionList();

        try
        {
            if (file != null)
            {
                reader = new BufferedReader(
						new InputStreamReader(new FileInputStream(file), encoding));
            }
            else if (text != null)
            {
                reader = new BufferedReader(new StringReader(text));
            }
 

            if (reader != null)
            {
                String line = null;
                while ((line = reader.readLine()) != null)
                {
                    line = line.trim();
                    if (line.length() == 0)
                    {
                        // ignore empty lines
                        continue;
                    }

                    char ch = line.charAt(0);
                    // Only a ';' at the start of a trimmed line marks a comment; a ';' after a
                    // value stays part of it.
                    if (ch == ';')
                    {
                        // ignore comments
                        continue;
                    }
                    else if (ch == '[')
                    {
                        // end section if still in one
                        if (this.inSection)
                        {
                            flushSection();
                        }

                        // Drops the first and last characters, so "[ main ]" becomes main.
                        line = line.substring(1, line.length()-1).trim();
                        currentSection = new IniSection(line);
                        currentSection.setVerbose(verbose);
                        this.inSection = true;
                        continue;
                    }

					// Lines before the first section header are ignored.
					if (inSection)
					{
	                    // Splits at the first '=' without trimming either side. For example, a=x=1
	                    // gives key a and value x=1, while a = b gives key "a " and value " b".
	                    int pos = line.indexOf('=');
	                    if (pos >= 0)
	                    {
	                        String key = line.substring(0, pos);
	                        String val = line.substring(pos+1);
	                        // A value wrapped in double quotes loses them; the length check leaves
	                        // a lone quote as it is.
	                        if (val.length() >= 2 && val.charAt(0) == '"' &&
	                                val.charAt(val.length()-1) == '"')
	                        {
	                            val = val.substring(1, val.length()-1);
	                        }
	
	                        currentSection.put(key, val);
	                        continue;
	                    }
	
	                    String msg = "Unknown syntax: " + line;
	                    if (verbose) System.out.println(msg);
					}
                }

                // The last section has no header after it, so it is flushed at end of input.
                if (inSection)
				{
					flushSection();
				}
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (reader != null) reader.close();
            }
            catch (IOException e)
            {
            }
        }
    }
	
	/**
	 * Without a listener, every section is added to the list. With one, a rejected section is
	 * dropped, and an accepted one is added only if onSection adds it.
	 */
	private void flushSection()
	{
		this.inSection = false;
		if (listener == null)
		{
			sections.add(currentSection);
		}
		else
		{
			boolean accepted = listener.accept(currentSection);
			if (accepted)
			{
				listener.onSection(sections, currentSection);
			}
		}
		currentSection = null;
	}


}
