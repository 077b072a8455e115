/*
 * Stand-in for the dictionary server (outside code): a small HTTP file server that serves the
 * dictionary databases in a folder (the samples in stubs/data) by name.
 * Run: java com.fenlerel.msdict.server.DictionaryServer PORT [FOLDER]
 */
package com.fenlerel.msdict.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class DictionaryServer implements HttpHandler
{
	final File folder;
	final HttpServer server;

	DictionaryServer(int port, File folder) throws IOException
	{
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this);
	}

	public static DictionaryServer start(int port, File folder) throws IOException
	{
		DictionaryServer dictionaryServer = new DictionaryServer(port, folder);
		dictionaryServer.server.start();
		return dictionaryServer;
	}

	public void stop()
	{
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		String path = exchange.getRequestURI().getPath();
		File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
		exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
		OutputStream out = exchange.getResponseBody();
		if (body != null)
			out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/data"));
	}
}
