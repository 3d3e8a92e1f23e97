/*
 * A robot on the grid with a position and a facing. liiku moves it one step through Suunta.liiku
 * and appends the new position to a history list, while the turn methods change only the facing.
 * The history starts with the start position, so after three liiku calls getAskeleet returns 4.
 */
package welderen;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import welderen.domain.Suunta;

public class Welderen {

    private Point sijainti;
    private Suunta suunta;
    private boolean kyydissa;
    private final List<Point> sijainnit;

    public Welderen(Point sijainti) {
        this.sijainti = sijainti;
        this.sijainnit = new ArrayList<>();
        this.sijainnit.add(sijainti);
        this.suunta = Suunta.OIKEA;
    }

    /**
     * The default start is (1, 1), whereas Ohjain passes (1, 6).
     */
    public Welderen() {
        this(new Point(1, 1));
    }

    public int getX() {
        return this.sijainti.x;
    }

    public int getY() {
        return this.sijainti.y;
    }

    public void liiku() {
        sijainti = suunta.liiku(sijainti);
        sijainnit.add(sijainti);
    }

    public void kaannyVasen() {
        this.suunta = this.suunta.vasen();
    }

    public void kaannyOikea() {
        this.suunta = this.suunta.oikea();
    }

    public int getAskeleet() {
        return this.sijainnit.size();
    }

    /**
     * Returns the live list, which Ohjain.sammuta keeps as its snapshot.
     */
    public List<Point> getSijainnit() {
        return this.sijainnit;
    }

    public Suunta getSuunta() {
        return this.suunta;
    }

    public boolean isKyydissa() {
        return kyydissa;
    }

}
