package GarbeRo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Scanner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* TestAPI's jobs against server DB-1 of the stand-in (stubs/DB-1.txt); the numbers are worked out by hand from its samples */
class TestAPITest {

	private static final String PROMPT = "Enter Test Selection[0~8]:  ";
	private static final String[] NAMES = {"Reactor.Temp", "Reactor.Press", "Pump1.Flow", "Tank2.Level"};
	private static final String[] ADDRS = {"PLC1/AI00", "PLC1/AI01", "PLC2/AI00", "PLC2/AI07"};

	/* runs TestAPI as its users do: the selection on standard input; returns what it prints */
	private static String run(int selection) {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream((selection + "\n").getBytes()));
			// Autoflush ensures everything main prints is in the buffer before toString reads it.
			System.setOut(new PrintStream(printed, true));
			TestAPI.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}

	/* runs TestAPI in its own process, with server DB-1's content taken from the folder data */
	private static String run(int selection, Path data) throws Exception {
		// A child process is needed because GARBERO_DATA must be set in its environment. It reuses
		// this JVM's library path and the classpath entry holding TestAPI.
		ProcessBuilder java = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Djava.library.path=" + System.getProperty("java.library.path"),
				"-cp", Paths.get(TestAPI.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString(),
				"GarbeRo.TestAPI").redirectErrorStream(true);
		java.environment().put("GARBERO_DATA", data.toString());
		Process process = java.start();
		process.getOutputStream().write((selection + "\n").getBytes());
		// Closing standard input gives TestAPI end of input after the one selection line.
		process.getOutputStream().close();
		// The \A delimiter reads the whole output as one token. No output yields "". Error output
		// is merged in, so it shows up in the compared text.
		try (Scanner printed = new Scanner(process.getInputStream()).useDelimiter("\\A")) {
			return printed.hasNext() ? printed.next() : "";
		}
	}

	/* two lines a tag, as TestAPI prints them */
	private static String perTag(String[] tags, String first, String second, String[] numbers) {
		// The prompt is printed once, with no newline, before the first tag line.
		StringBuilder lines = new StringBuilder(PROMPT);
		for (int i = 0; i < tags.length; i++) {
			lines.append(tags[i]).append(first).append(numbers[i]).append('\n');
			lines.append(tags[i]).append(second).append(numbers[i]).append('\n');
		}
		return lines.toString();
	}

	@Test
	void statisticsByNameAddressAndID() {
		// max, min, mean, population deviation, last less first, over each tag's whole history
		String[] stats = {
				"70.0, min: 10.0, avg: 40.0, dev: 20.0, delta: 30.0",
				"85.0, min: 15.0, avg: 50.0, dev: 25.0, delta: 40.0",
				"64.0, min: 36.0, avg: 50.0, dev: 10.0, delta: 16.0",
				"27.5, min: 12.5, avg: 20.0, dev: 7.5, delta: 15.0"};
		assertEquals(perTag(NAMES, ": max: ", ": max1: ", stats), run(0));
		assertEquals(perTag(ADDRS, ": max: ", ": max1: ", stats), run(1));
		assertEquals(perTag(NAMES, ": max: ", ": max1: ", stats), run(2));
	}

	@Test
	void differencesByNameAddressAndID() {
		// over Reactor.Temp's span 00:00-01:00: Pump1.Flow's samples at 01:30 and later fall outside it
		String lines = "%1$s: 0: 30.0, 1: 40.0, 2: 12.0\n%1$s: 01: 30.0, 11: 40.0, 21: 12.0\n";
		assertEquals(PROMPT + String.format(lines, "Reactor.Temp"), run(3));
		assertEquals(PROMPT + String.format(lines, "PLC1/AI00"), run(4));
		assertEquals(PROMPT + String.format(lines, "11"), run(5));
	}

	@Test
	void differencesCoverEveryBlockOfAHundredTags(@TempDir Path data) throws Exception {
		// 101 tags: T<k> at A<k> with ID k + 1 rises by k in its hour; the second block holds only the last tag
		StringBuilder content = new StringBuilder();
		for (int k = 0; k <= 100; k++)
			content.append(String.format("tag %d T%d A%d%n2026-01-01 00:00:00 0%n2026-01-01 01:00:00 %d%n", k + 1, k, k, k));
		Files.write(data.resolve("DB-1.txt"), content.toString().getBytes());
		// k runs 0 to 100, so the first block starts at T0 and the second holds only T100.
		String lines = "%1$s0: 0: 0.0, 1: 1.0, 2: 2.0\n%1$s0: 01: 0.0, 11: 1.0, 21: 2.0\n%1$s100: 0: 100.0\n%1$s100: 01: 100.0\n";
		assertEquals(PROMPT + String.format(lines, "T"), run(3, data));
		assertEquals(PROMPT + String.format(lines, "A"), run(4, data));
		// IDs are k + 1, so the blocks start at 1 and 101.
		assertEquals(PROMPT + "1: 0: 0.0, 1: 1.0, 2: 2.0\n1: 01: 0.0, 11: 1.0, 21: 2.0\n101: 0: 100.0\n101: 01: 100.0\n", run(5, data));
	}

	@Test
	void dutyRatiosByNameAddressAndID() {
		// shares of each tag's span below 30, from 30 to below 60, at or above 60
		String[] shares = {"0.25, 1: 0.5, 2: 0.25", "0.25, 1: 0.25, 2: 0.5", "0.0, 1: 0.75, 2: 0.25", "1.0, 1: 0.0, 2: 0.0"};
		assertEquals(perTag(NAMES, ": 0: ", ": 0: ", shares), run(6));
		assertEquals(perTag(ADDRS, ": 0: ", ": 0: ", shares), run(7));
		assertEquals(perTag(NAMES, ": 0: ", ": 0: ", shares), run(8));
	}

	@Test
	void unknownServerAndTagRaiseTheirErrors() throws DB_Exception {
		DB_Exception noServer = assertThrows(DB_Exception.class,
				() -> API.CreateConnection("thr1@DB-9", false, false, "admin", "PASSWORD"));
		assertNotEquals(0, noServer.errno);
		assertTrue(noServer.toString().contains("unknown server"), noServer.toString());

		int con = API.CreateConnection("thr1@DB-1", false, false, "admin", "PASSWORD");
		DB_Exception noTag = assertThrows(DB_Exception.class, () -> API.QueryHistStatusByName(con, "Boiler.Temp"));
		assertNotEquals(0, noTag.errno);
		// Each failure has its own nonzero errno, so callers can tell a missing server from a
		// missing tag.
		assertNotEquals(noServer.errno, noTag.errno);
		assertTrue(noTag.toString().contains("no such tag"), noTag.toString());
	}
}
