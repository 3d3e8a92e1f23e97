/*
 * Static command interface for a grid robot game. kaynnista builds a single world and, outside
 * test mode, a Swing window, and keeps them in the static ohjain instance. liiku, vasen and oikea
 * act on that instance and log their names, and sammuta copies the final state into static
 * snapshot fields before clearing the instance. A null ohjain means nothing is running, and each
 * command checks this first. Every action ends with odota, which pauses and repaints so each step
 * is visible. After shutdown, the private readers return the snapshot instead of the live world.
 */
package welderen;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import welderen.grafiikka.WelderenIkkuna;

public class Ohjain {

    /**
     * Start cell of the first box. Maailma reads it when it is built, and setLaatikkoX and
     * setLaatikkoY overwrite it.
     */
    protected static int LAATIKKO_X = 8;
    protected static int LAATIKKO_Y = 8;

    /**
     * When true, asetaLaatikkoSatunnaisesti leaves the box where it is.
     */
    private static boolean alaArvoSijaintia = false;
    private final Welderen welderen;
    private Maailma maailma;
    private final WelderenIkkuna ikkuna;
    private final int odotusaika;

    /**
     * Names of the commands issued since the last kaynnista or sammuta, in call order.
     */
    private static List<String> komennot = new ArrayList<>();
    private static List<Laatikko> laatikot;
    /**
     * Snapshots taken by sammuta so results can be read after the world is gone. reset clears most
     * of them.
     */
    private static List<String> palautettavatKomennot;
    private static Point viimeinenLaatikonSijainti;
    private static Point viimeinenRahtialueenSijainti;
    private static List<Point> sijainnit;

    private static Rectangle tavoite;

    /**
     * Once set by testMode() it stays on: no window and no waits, and errors throw WelderenVirhe
     * instead of showing a dialog.
     */
    private static boolean testMode = false;

    /**
     * The one running instance. It is null before kaynnista and after sammuta or reset.
     */
    private static Ohjain ohjain;

    private Ohjain(Welderen welderen, WelderenIkkuna ikkuna, int odotusaika) {
        this.welderen = welderen;
        this.ikkuna = ikkuna;
        this.odotusaika = odotusaika;
    }

    private static void kaynnista(int maailmanLeveys, int maailmanKorkeus, int odotusMillisekunteina) {
        // The log is restarted before the running check. A second kaynnista while running
        // therefore discards the commands recorded so far and leaves only "kaynnista".
        komennot = new ArrayList<>();
        komennot.add("kaynnista");
        if (ohjain != null) {
            virheKaynnissa();
            return;
        }

        // The robot always starts at (1, 6). The world gets one box at the current LAATIKKO_X and
        // LAATIKKO_Y.
        Welderen welderen = new Welderen(new Point(1, 6));
        Maailma maailma = new Maailma(welderen, maailmanLeveys, maailmanKorkeus);
        WelderenIkkuna ikkuna = null;
        if (!testMode) {
            ikkuna = new WelderenIkkuna(maailma);
            // The window is built later on the Swing event thread, so its frame may not exist yet;
            // odota waits for it.
            SwingUtilities.invokeLater(ikkuna);
        }

        ohjain = new Ohjain(welderen, ikkuna, odotusMillisekunteina);
        ohjain.maailma = maailma;

        // This comes last because odota reads ohjain.odotusaika and needs ohjain set.
        odota();
    }

    private static void kaynnista(int maailmanLeveys, int maailmanKorkeus) {
        // The default pause is 250 ms per command, and kaynnista() also fixes the world at 15 ×
        // 15.
        kaynnista(maailmanLeveys, maailmanKorkeus, 250);
    }

    private static void kaynnista(int odotusMillisekunteina) {
        kaynnista(15, 15, odotusMillisekunteina);
    }

    private static void asetaLaatikkoSatunnaisesti() {
        if (alaArvoSijaintia) {
            return;
        }

        Random arpa = new Random();

        // arvotaan laatikon koordinaatit väliltä 2-7
        int sijaintiX = 8;
        while (sijaintiX == 8) {
            sijaintiX = arpa.nextInt(6) + 2;
        }

        int sijaintiY = 8;
        while (sijaintiY == 8) {
            sijaintiY = arpa.nextInt(6) + 2;
        }

        // Updates the start values and, if a world is running, the live box as well.
        setLaatikkoX(sijaintiX);
        setLaatikkoY(sijaintiY);

    }

    public static void kaynnista() {
        kaynnista(15, 15);
    }

    private static void liikuMonta(int montakoAskelta) {
        // Each step is a full liiku, with its own log entry and pause. A count of zero or less
        // does nothing.
        if (ohjain == null) {
            virheEiKaynnissa();
            return;
        }
        for (int i = 0; i < montakoAskelta; i++) {
            liiku();
        }
    }

    public static void liiku() {
        if (ohjain == null) {
            virheEiKaynnissa();
            return;
        }
        komennot.add("liiku");
        // The robot moves first, and boxes are then pushed from its new cell.
        ohjain.welderen.liiku();

        Rectangle tavoite = ohjain.maailma.getTavoite();

        for (Laatikko laatikko : ohjain.maailma.getLaatikot()) {
            // A box on the target cell stays put even when the robot steps onto it.
            if (laatikko.getX() == tavoite.getX() && laatikko.getY() == tavoite.getY()) {//jos lavetti, ei työnnetäkään
                continue;
            }
            // A box on the robot's new cell is pushed one step in the robot's current facing.
            if (ohjain.welderen.getX() == laatikko.getX() && ohjain.welderen.getY() == laatikko.getY()) {
                laatikko.tyonna(ohjain.welderen.getSuunta());
            }
        }

        // For boxes that now share a cell, the second box of each pair is pushed on in the same
        // direction, unless it sits on the target.
        for (Laatikko laatikko : ohjain.maailma.getLaatikot()) {
            for (Laatikko toinenLaatikko : ohjain.maailma.getLaatikot()) {
                if (laatikko == toinenLaatikko) {
                    continue;
                }
                if (toinenLaatikko.getX() == tavoite.getX() && toinenLaatikko.getY() == tavoite.getY()) {
                    continue;
                }
                if (toinenLaatikko.getX() == laatikko.getX() && toinenLaatikko.getY() == laatikko.getY()) {
                    toinenLaatikko.tyonna(ohjain.welderen.getSuunta());
                }
            }
        }

        // The same pass runs again, so an overlap left by the first pass is resolved too.
        for (Laatikko laatikko : ohjain.maailma.getLaatikot()) {
            for (Laatikko toinenLaatikko : ohjain.maailma.getLaatikot()) {
                if (laatikko == toinenLaatikko) {
                    continue;
                }
                if (toinenLaatikko.getX() == tavoite.getX() && toinenLaatikko.getY() == tavoite.getY()) {
                    continue;
                }
                if (toinenLaatikko.getX() == laatikko.getX() && toinenLaatikko.getY() == laatikko.getY()) {
                    toinenLaatikko.tyonna(ohjain.welderen.getSuunta());
                }
            }
        }

        odota();
    }

    public static void vasen() {
        if (ohjain == null) {
            virheEiKaynnissa();
            return;
        }
        komennot.add("vasen");
        ohjain.welderen.kaannyVasen();
        odota();
    }

    public static void oikea() {
        if (ohjain == null) {
            virheEiKaynnissa();
            return;
        }
        komennot.add("oikea");
        ohjain.welderen.kaannyOikea();
        odota();
    }

    private static void odota() {
        // Uses the pause given at start, so it requires ohjain to be non-null.
        odota(ohjain.odotusaika);
    }

    private static void odota(int millisekuntia) {
        if (testMode) {
            return;
        }
        try {
            // An interrupt only ends the sleep early and is otherwise ignored.
            Thread.sleep(millisekuntia);
        } catch (InterruptedException ex) {

        }

        // Polls every 25 ms until the Swing frame exists, so repaint never runs before the frame
        // is built.
        while (ohjain.ikkuna == null || ohjain.ikkuna.getFrame() == null) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException ex) {

            }
        }
        ohjain.ikkuna.getFrame().repaint();
    }

    public static void sammuta() {
        // The command is logged before the running check, so a call while stopped still lands in
        // the log.
        komennot.add("sammuta");
        if (ohjain == null) {
            virheEiKaynnissa();
            return;
        }
        // A 2-second pause keeps the final state on screen before the window closes.
        odota(2000);
        sijainnit = ohjain.welderen.getSijainnit();
        // The live list is handed over and komennot is replaced below, so later commands do not
        // change the snapshot.
        palautettavatKomennot = komennot;

        laatikot = ohjain.maailma.getLaatikot();
        // Keeps the first box's own Point object as its last position.
        viimeinenLaatikonSijainti = laatikot.get(0).getSijainti();
        tavoite = ohjain.maailma.getTavoite();
        // The target corner is copied into a new Point.
        viimeinenRahtialueenSijainti = new Point(tavoite.x, tavoite.y);

        komennot = new ArrayList<>();
        if (!testMode) {
            ohjain.ikkuna.getFrame().dispose();
        }
        ohjain = null;
    }

    private static void virheEiKaynnissa() {
        // In test mode, misuse throws instead. The message depends on whether sammuta has already
        // produced a snapshot.
        if (testMode) {
            if (palautettavatKomennot != null) {
                throw new WelderenVirhe("Welderen on jo sammutettu, mutta yrität antaa sille komentoja. "
                        + "Kutsu komentoa vain kerran sen jälkeen kun käyttäjä antaa komennon \"sammuta\".");
            } else {
                throw new WelderenVirhe("Robotin tulee olla käynnissä komennon suorittamiseen. "
                        + "Käytä komentoa \"Ohjain.kaynnista();\" robotin käynnistämiseen.");
            }
        }
        // Outside test mode, a dialog shows the not-running message and the caller returns without
        // acting.
        JOptionPane.showMessageDialog(null, "Robotin tulee olla käynnissä komennon suorittamiseen. Käytä komentoa \"Ohjain.kaynnista();\" robotin käynnistämiseen.");
    }

    private static void virheKaynnissa() {
        if (testMode) {
            throw new WelderenVirhe("Welderen on jo käynnissä! Se tarvitsee käynnistää vain kerran.");
        }
        JOptionPane.showMessageDialog(null, "Welderen on jo käynnissä!");
    }

    /**
     * Returns -1 when no world is running.
     */
    public static int welderenX() {
        if (ohjain == null) {
            return -1;
        }
        return ohjain.welderen.getX();
    }

    public static int welderenY() {
        if (ohjain == null) {
            return -1;
        }
        return ohjain.welderen.getY();
    }

    /**
     * While stopped, falls back to the position saved by the last sammuta, or -1 if there is none.
     */
    private static int laatikkoX() {
        if (ohjain == null) {
            if (viimeinenLaatikonSijainti != null) {
                return viimeinenLaatikonSijainti.x;
            }
            return -1;
        }
        return ohjain.maailma.getLaatikot().get(0).getX();
    }

    private static void setLaatikkoX(int arvo) {
        LAATIKKO_X = arvo;
        if (ohjain != null) {
            ohjain.maailma.getLaatikot().get(0).setX(arvo);
        }
    }

    private static void setLaatikkoY(int arvo) {
        LAATIKKO_Y = arvo;
        if (ohjain != null) {
            ohjain.maailma.getLaatikot().get(0).setY(arvo);
        }
    }

    private static int laatikkoY() {
        if (ohjain == null) {
            if (viimeinenLaatikonSijainti != null) {
                return viimeinenLaatikonSijainti.y;
            }
            return -1;
        }
        return ohjain.maailma.getLaatikot().get(0).getY();
    }

    /**
     * Uses the same fallback as laatikkoX, but with the saved target corner.
     */
    private static int tavoiteX() {
        if (ohjain == null) {
            if (viimeinenRahtialueenSijainti != null) {
                return viimeinenRahtialueenSijainti.x;
            }
            return -1;
        }
        return ohjain.maailma.getTavoite().x;
    }

    private static int tavoiteY() {
        if (ohjain == null) {
            if (viimeinenRahtialueenSijainti != null) {
                return viimeinenRahtialueenSijainti.y;
            }
            return -1;
        }
        return ohjain.maailma.getTavoite().y;
    }

    private static void testMode() {
        testMode = true;
    }

    /**
     * Clears the running instance and the snapshots. testMode, tavoite, LAATIKKO_X and LAATIKKO_Y
     * keep their values.
     */
    private static void reset() {
        ohjain = null;
        komennot = new ArrayList<>();
        palautettavatKomennot = null;
        viimeinenRahtialueenSijainti = null;
        viimeinenLaatikonSijainti = null;
        sijainnit = null;
        laatikot = null;
    }

    private static List<Point> getSijainnit() {
        return sijainnit;
    }

    private static List<String> getKomennot() {
        return palautettavatKomennot;
    }

    private static List<Laatikko> getLaatikot() {
        return laatikot;
    }

    private static Rectangle getTavoite() {
        return tavoite;
    }
}
