/*
 * Drives the robot through Ohjain's static commands along one fixed route: start it, turn and
 * step, print its final cell, then shut it down.
 */
import welderen.Ohjain;

/**
 * Esimerkkiohjelma: Welderen työntää laatikon aloitusruudustaan (8, 8) tavoiteruutuun (10, 1).
 */
public class Esimerkki {

    public static void main(String[] args) {
        Ohjain.kaynnista();

        Ohjain.vasen();
        liiku(3);
        Ohjain.oikea();
        liiku(7);
        Ohjain.oikea();
        liiku(7);
        Ohjain.oikea();
        liiku(1);
        Ohjain.vasen();
        liiku(1);
        Ohjain.vasen();
        liiku(2);

        System.out.println("Welderen on ruudussa (" + Ohjain.welderenX() + ", " + Ohjain.welderenY() + ")");
        Ohjain.sammuta();
    }

    /**
     * Takes askeleet single steps one call at a time; zero or a negative count leaves the robot
     * where it is.
     */
    private static void liiku(int askeleet) {
        for (int i = 0; i < askeleet; i++) {
            Ohjain.liiku();
        }
    }
}
