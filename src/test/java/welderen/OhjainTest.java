/*
 * Runs Ohjain in test mode and reaches its private static hooks by reflection to read and set the
 * box and to replay sessions. Before each test, setUp resets the shared static state and puts the
 * box back at (8, 8), so the tests do not depend on each other's order. The tests cover movement,
 * pushing, errors and the saved results.
 */
package welderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/**
 * Reaches Ohjain as an exercise's tests do: the private static hooks by reflection, in test mode.
 */
public class OhjainTest {

    @Before
    public void setUp() throws Exception {
        // Test mode comes first, then reset, so that the box coordinates set after it are not
        // cleared by the reset.
        kutsu("testMode");
        kutsu("reset");
        kutsu("setLaatikkoX", 8);
        kutsu("setLaatikkoY", 8);
    }

    /**
     * Every argument is looked up as an int parameter, so only hooks that take ints (or nothing)
     * can be found this way. Unwrapping InvocationTargetException rethrows the hook's own
     * exception, which lets assertThrows see a WelderenVirhe directly.
     */
    private static Object kutsu(String nimi, Object... arvot) throws Exception {
        Class<?>[] tyypit = new Class<?>[arvot.length];
        Arrays.fill(tyypit, int.class);
        Method metodi = Ohjain.class.getDeclaredMethod(nimi, tyypit);
        metodi.setAccessible(true);
        try {
            return metodi.invoke(null, arvot);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    private static void assertSijainti(int x, int y) {
        // Comparing Points checks both coordinates at once and shows both in a failure message.
        assertEquals(new Point(x, y), new Point(Ohjain.welderenX(), Ohjain.welderenY()));
    }

    private static void assertLaatikko(int x, int y) throws Exception {
        assertEquals(new Point(x, y), new Point((int) kutsu("laatikkoX"), (int) kutsu("laatikkoY")));
    }

    @Test
    public void kaynnistaAsettaaRobotinAlkuunJaToinenKaynnistysOnVirhe() {
        Ohjain.kaynnista();
        assertSijainti(1, 6);
        assertThrows(WelderenVirhe.class, Ohjain::kaynnista);
    }

    @Test
    public void liikuJaKaannoksetSeuraavatSuuntaa() {
        Ohjain.kaynnista();
        Ohjain.liiku();
        assertSijainti(2, 6);
        Ohjain.vasen();
        Ohjain.liiku();
        assertSijainti(2, 7);
        Ohjain.vasen();
        Ohjain.liiku();
        assertSijainti(1, 7);
        Ohjain.oikea();
        Ohjain.oikea();
        Ohjain.liiku();
        assertSijainti(2, 7);
        Ohjain.oikea();
        Ohjain.liiku();
        assertSijainti(2, 6);
    }

    @Test
    public void laatikkoTyonnetaanTavoitteeseenJaJaaSinne() throws Exception {
        Ohjain.kaynnista();
        // Facing +y, three steps give (1, 9). After oikea, seven steps east give (8, 9). After
        // another oikea, one step south enters (8, 8) and pushes the box to (8, 7).
        Ohjain.vasen();
        kutsu("liikuMonta", 3);
        Ohjain.oikea();
        kutsu("liikuMonta", 7);
        Ohjain.oikea();
        Ohjain.liiku();
        assertSijainti(8, 8);
        assertLaatikko(8, 7);
        // Six more steps south leave the box at (8, 1). The detour then goes east, north and east
        // to (9, 1), and pushes the box onto the goal at (10, 1).
        kutsu("liikuMonta", 6);
        Ohjain.oikea();
        Ohjain.liiku();
        Ohjain.vasen();
        Ohjain.liiku();
        Ohjain.vasen();
        kutsu("liikuMonta", 2);
        assertSijainti(9, 1);
        assertLaatikko(10, 1);

        // Once the box is on the goal it no longer moves, and the robot steps onto the same cell
        // (10, 1).
        Ohjain.liiku();
        assertSijainti(10, 1);
        assertLaatikko(10, 1);
    }

    @Test
    public void sammutaTallentaaIstunnonTulokset() throws Exception {
        Ohjain.kaynnista();
        Ohjain.liiku();
        Ohjain.vasen();
        Ohjain.liiku();
        Ohjain.sammuta();

        assertEquals(Arrays.asList("kaynnista", "liiku", "vasen", "liiku", "sammuta"), kutsu("getKomennot"));
        assertEquals(Arrays.asList(new Point(1, 6), new Point(2, 6), new Point(2, 7)), kutsu("getSijainnit"));
        assertLaatikko(8, 8);
        assertEquals(10, kutsu("tavoiteX"));
        assertEquals(1, kutsu("tavoiteY"));
        // After shutdown the robot's x coordinate reads -1.
        assertEquals(-1, Ohjain.welderenX());
    }

    @Test
    public void komennotIlmanKaynnissaOlevaaRobottiaOvatVirheita() {
        WelderenVirhe virhe = assertThrows(WelderenVirhe.class, Ohjain::liiku);
        assertTrue(virhe.getMessage().contains("\"Ohjain.kaynnista();\""));
        // liikuMonta is refused the same way as liiku while no robot is running.
        assertThrows(WelderenVirhe.class, () -> kutsu("liikuMonta", 2));
        assertThrows(WelderenVirhe.class, Ohjain::sammuta);

        Ohjain.kaynnista();
        Ohjain.sammuta();
        virhe = assertThrows(WelderenVirhe.class, Ohjain::sammuta);
        assertTrue(virhe.getMessage().startsWith("Welderen on jo sammutettu"));
    }

    @Test
    public void laatikonSijainninAsettaminen() throws Exception {
        kutsu("setLaatikkoX", 3);
        kutsu("setLaatikkoY", 4);
        Ohjain.kaynnista();
        assertLaatikko(3, 4);
        kutsu("setLaatikkoX", 5);
        assertLaatikko(5, 4);
        Ohjain.sammuta();

        // A random placement must land within 2..7 on both axes.
        kutsu("asetaLaatikkoSatunnaisesti");
        assertTrue(Ohjain.LAATIKKO_X >= 2 && Ohjain.LAATIKKO_X <= 7);
        assertTrue(Ohjain.LAATIKKO_Y >= 2 && Ohjain.LAATIKKO_Y <= 7);

        Field alaArvo = Ohjain.class.getDeclaredField("alaArvoSijaintia");
        alaArvo.setAccessible(true);
        // The flag is static and outlives this test. With it set, the set box position (8, 8)
        // survives the random placement, and finally clears it so that later tests are not
        // affected.
        alaArvo.set(null, true);
        try {
            kutsu("setLaatikkoX", 8);
            kutsu("setLaatikkoY", 8);
            kutsu("asetaLaatikkoSatunnaisesti");
            assertEquals(new Point(8, 8), new Point(Ohjain.LAATIKKO_X, Ohjain.LAATIKKO_Y));
        } finally {
            alaArvo.set(null, false);
        }
    }

    @Test
    public void liikuMontaLiikkuuAnnetunMaaran() throws Exception {
        Ohjain.kaynnista();
        kutsu("liikuMonta", 3);
        assertSijainti(4, 6);
        // Zero and negative counts move nothing; the robot stays at (4, 6).
        kutsu("liikuMonta", 0);
        kutsu("liikuMonta", -2);
        assertSijainti(4, 6);
    }
}
