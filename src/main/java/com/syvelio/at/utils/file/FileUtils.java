package com.syvelio.at.utils.file;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FileUtils
{
	// The properties of the file at path, or null when it can't be read
	public static Properties readPropertyFile(String path)
	{
		try (InputStream in = new FileInputStream(path)) {
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} catch (IOException e) {
			return null;
		}
	}
}
