package italo.comecome.conf;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Started in a folder without conf/, the game reads the same configuration from the class path.
 */
public class Conf2Test {

	/** Prints the configuration read in the working directory. */
	public static void main(String[] args) {
		System.out.print(ConfTest.configurar(1024, 768));
	}

	@Test
	public void semConfNoDiretorioLeAMesmaConfiguracaoDoClassPath() throws Exception {
		File pasta = Files.createTempDirectory("semconf").toFile();
		String classPath = new File("target/classes").getAbsolutePath() + File.pathSeparator
				+ new File("target/test-classes").getAbsolutePath();
		// A new JVM in an empty temporary folder finds no conf/ there and must fall back to the
		// class path. It is headless because only text is printed.
		Process processo = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-Djava.awt.headless=true", "-cp", classPath, Conf2Test.class.getName()).directory(pasta)
				.redirectErrorStream(true).start();
		assertTrue(processo.waitFor(60, TimeUnit.SECONDS));
		String saida = new String(processo.getInputStream().readAllBytes());
		assertEquals(0, processo.exitValue());
		// The child's output must match this reading, which is taken from the project folder.
		assertEquals(ConfTest.configurar(1024, 768), saida);
	}
}
