/*
 * Runs DownloadThread against a local HTTP server and against a missing file URL, checking the
 * file contents, the progress counters and which callback fires. Each test starts the thread and
 * joins it, so every check runs after the download has ended.
 */
package com.fenletro.cloud.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Records callback names in order, so one list assert checks both which callback ran and that
	 * it ran only once.
	 */
	private final List<String> calls = new ArrayList<>();

	private final DownloadThread.DownloadCallback callback = new DownloadThread.DownloadCallback() {
		@Override
		public void downloadCompleted() {
			calls.add("completed");
		}

		@Override
		public void downloadFail() {
			calls.add("fail");
		}
	};

	@Test
	public void downloadsBodyIntoFileReplacingLongerOne() throws Exception {
		byte[] body = new byte[3000];
		for (int i = 0; i < body.length; i++) {
			body[i] = (byte) i;
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		File file = folder.newFile();
		// The file is prefilled with 5000 bytes, more than the 3000-byte body, so the equality
		// check proves the old contents are replaced rather than partly overwritten.
		Files.write(file.toPath(), new byte[5000]);
		try {
			DownloadThread thread = new DownloadThread(new URL("http://127.0.0.1:"
					+ server.getAddress().getPort() + "/file"), file, callback);
			thread.start();
			thread.join();

			assertArrayEquals(body, Files.readAllBytes(file.toPath()));
			assertEquals(body.length, thread.getDownloadLength());
			// Percent is a fraction from 0 to 1: 3000 of 3000 bytes gives exactly 1.0.
			assertEquals(1.0f, thread.getDownloadLengthPercent(), 0f);
			assertEquals(List.of("completed"), calls);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unreadableUrlCallsFail() throws Exception {
		DownloadThread thread = new DownloadThread(
				new File(folder.getRoot(), "missing").toURI().toURL(), folder.newFile(), callback);
		thread.start();
		thread.join();

		assertEquals(List.of("fail"), calls);
	}
}
