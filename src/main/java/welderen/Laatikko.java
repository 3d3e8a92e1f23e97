/*
 * A box on the grid. Its position is a mutable Point: pushing it goes through Suunta.liiku, and
 * setX and setY write into the same Point that the constructor received and that getSijainti
 * returns.
 */
package welderen;

import java.awt.Point;

import welderen.domain.Suunta;

public class Laatikko {

    private Point sijainti;
    private Suunta suunta;

    public Laatikko(Point sijainti) {
        this.sijainti = sijainti;
        this.suunta = Suunta.OIKEA;
    }

    public void setX(int arvo) {
        this.sijainti.x = arvo;
    }

    public void setY(int arvo) {
        this.sijainti.y = arvo;
    }

    public int getX() {
        return sijainti.x;
    }
    
    public int getY() {
        return sijainti.y;
    }

    public void tyonna(Suunta suuntaan) {
        sijainti = suuntaan.liiku(sijainti);
    }

    public Point getSijainti() {
        return sijainti;
    }

}
