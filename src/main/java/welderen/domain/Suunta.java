/*
 * Models the four grid headings plus standing still. Each value can move a point one cell and can
 * turn a quarter left or right.
 */
package welderen.domain;

import java.awt.Point;

/**
 * Suunta-enum kertoo mihin suuntaan welderen on menossa/suuntautumassa.
 */
public enum Suunta {
    YLOS, ALAS, VASEN, OIKEA,
    PAIKALLAAN;
    
    /**
     * Returns a new Point and leaves the argument unchanged. YLOS adds 1 to y, so (2,3) becomes
     * (2,4), and PAIKALLAAN returns a copy of the same cell.
     */
    public Point liiku(Point mista) {
        switch(this) {
            case YLOS:
                return new Point(mista.x, mista.y+1);
            case ALAS:
                return new Point(mista.x, mista.y-1);
            case VASEN:
                return new Point(mista.x-1, mista.y);
            case OIKEA:
                return new Point(mista.x+1, mista.y);
            default:
                return new Point(mista.x, mista.y);
        }
    }
    
    /**
     * Counter-clockwise quarter turn with YLOS as up, cycling YLOS→VASEN→ALAS→OIKEA→YLOS.
     * PAIKALLAAN also yields VASEN.
     */
    public Suunta vasen() {
        switch(this) {
            case YLOS:
                return Suunta.VASEN;
            case ALAS:
                return Suunta.OIKEA;
            case VASEN:
                return Suunta.ALAS;
            case OIKEA:
                return Suunta.YLOS;
            default:
                return Suunta.VASEN;
        }
    }
    
    /**
     * Clockwise quarter turn, the inverse of vasen for the four headings. PAIKALLAAN again yields
     * VASEN.
     */
    public Suunta oikea() {
        switch(this) {
            case YLOS:
                return Suunta.OIKEA;
            case ALAS:
                return Suunta.VASEN;
            case VASEN:
                return Suunta.YLOS;
            case OIKEA:
                return Suunta.ALAS;
            default:
                return Suunta.VASEN;
        }
    }
}
