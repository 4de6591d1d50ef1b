package de.fenvelor.eazyping;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

/**
 * Runs a host stand-in as its users do: a java process in a folder whose plugins/ holds the built
 * jar, fed console lines.
 */
public class Host {

	public static File folder() throws Exception {
		File folder = Files.createTempDirectory("eazyping").toFile();
		new File(folder, "plugins").mkdir();
		Files.copy(Paths.get("target/EazyPing.jar"), folder.toPath().resolve("plugins/EazyPing.jar"));
		return folder;
	}

	/**
	 * All that the host printed on standard output.
	 */
	public static String run(File folder, String host, String... lines) throws Exception {
		String classpath = new File("target/EazyPing-hosts.jar").getAbsolutePath() + File.pathSeparator + new File("target/lib").getAbsolutePath() + "/*";
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dsun.stdout.encoding=UTF-8", "-Dstdout.encoding=UTF-8", "-cp", classpath, host)
				.directory(folder).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try(Writer in = new OutputStreamWriter(process.getOutputStream(), "UTF-8")) {
			in.write(String.join("\n", lines) + "\n");
		}
		String out = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		process.waitFor();
		return out;
	}
}
