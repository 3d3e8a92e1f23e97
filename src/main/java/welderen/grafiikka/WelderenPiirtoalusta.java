/*
 * Paints the world state onto a Swing panel: the robot's travelled path, a green goal area, orange
 * boxes and the robot as a black cell with two cyan eyes on the side it faces. paintComponent
 * first flips the y-axis so grid y grows upward, matching Suunta where YLOS adds to y. It then
 * scales every grid cell to a whole number of pixels taken from the parent's size. At the end it
 * restores the saved transform.
 */
package welderen.grafiikka;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.List;

import javax.swing.JPanel;

import welderen.Laatikko;
import welderen.Maailma;
import welderen.Welderen;

/**
 * Piirtoalusta, joka vastaa ohjelman ulkoasusta
 */
public class WelderenPiirtoalusta extends JPanel {

    /**
     * Shared between flip and flipBack, so the two must run as a pair within one paint call.
     */
    private AffineTransform tempTransform;  // varmuuskopio koordinaatistosta
    private Maailma maailma; // ohjelman logiikka

    /**
     * Piirtoalustan konstruktori
     *
     * @param maailma ohjelman logiikka
     */
    public WelderenPiirtoalusta(Maailma maailma) {
        super.setBackground(Color.WHITE);
        this.maailma = maailma;
    }
    
    /**
     * Joins consecutive cell centres with lines. With 30-pixel cells, steps (0,0) and (1,0) give a
     * line from (15,15) to (45,15). The list needs at least one point for get(0); a single point
     * draws nothing.
     */
    private void piirraPolku(Graphics graphics, List<Point> askeleet, int pikselinLeveys, int pikselinKorkeus) {
        Point alku = askeleet.get(0);
        for (int i = 1; i < askeleet.size(); i++) {
            Point loppu = askeleet.get(i);
            
            graphics.drawLine(alku.x * pikselinLeveys + pikselinLeveys / 2,
                    alku.y * pikselinKorkeus + pikselinKorkeus / 2, 
                    loppu.x * pikselinLeveys + pikselinLeveys / 2, 
                    loppu.y * pikselinKorkeus + pikselinKorkeus / 2);
            
            alku = loppu;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        flip(g);

        // Integer division, so a 300-pixel width over a 10-cell world gives 30 pixels per cell,
        // and any remainder is left as an empty strip.
        int pikselinLeveys = this.getParent().getWidth() / maailma.leveys();
        int pikselinKorkeus = this.getParent().getHeight() / maailma.korkeus();
        
        Welderen welderen = maailma.getWelderen();
        
        piirraPolku(g, welderen.getSijainnit(), pikselinLeveys, pikselinKorkeus);
        
        // The goal and the boxes are drawn after the path, which keeps its colour, and before the
        // robot, which covers them.
        Rectangle tavoite = maailma.getTavoite();
        g.setColor(Color.GREEN);
        g.fillRect(tavoite.x * pikselinLeveys, tavoite.y * pikselinKorkeus, tavoite.width * pikselinLeveys, tavoite.height * pikselinKorkeus);
        g.setColor(Color.ORANGE);
        for (Laatikko laatikko : maailma.getLaatikot()) {
            g.fillRect(laatikko.getX() * pikselinLeveys, laatikko.getY() * pikselinKorkeus, pikselinLeveys, pikselinKorkeus);
        }

        g.setColor(Color.BLACK);
        g.fillRect(welderen.getX() * pikselinLeveys, welderen.getY() * pikselinKorkeus, pikselinLeveys, pikselinKorkeus);

        // Both stay null for PAIKALLAAN, which has no case below, so the check before drawing
        // skips the eyes.
        Point eyeOne = null;
        Point eyeTwo = null;
        
        // Eye offsets are fixed pixel amounts, not scaled to the cell. In the flipped axes,
        // (getY()+1)*height-7 sits just below the cell's upper edge, and getY()*height+1 sits at
        // its lower edge.
        switch (welderen.getSuunta()) {
            case YLOS:
                eyeOne = new Point(welderen.getX()*pikselinLeveys + 12, (welderen.getY()+1)*pikselinKorkeus - 7);
                eyeTwo = new Point(welderen.getX()*pikselinLeveys, (welderen.getY()+1)*pikselinKorkeus -7);
                break;
            case ALAS:
                eyeOne = new Point(welderen.getX()*pikselinLeveys, welderen.getY()*pikselinKorkeus + 1);
                eyeTwo = new Point(welderen.getX()*pikselinLeveys + 12, welderen.getY()*pikselinKorkeus + 1);
                break;
            case VASEN:
                eyeOne = new Point(welderen.getX()*pikselinLeveys, welderen.getY()*pikselinKorkeus + 1);
                eyeTwo = new Point(welderen.getX()*pikselinLeveys, (welderen.getY()+1)*pikselinKorkeus - 7);
                break;
            case OIKEA:
                eyeOne = new Point(welderen.getX()*pikselinLeveys + 12, welderen.getY()*pikselinKorkeus + 1);
                eyeTwo = new Point(welderen.getX()*pikselinLeveys + 12, (welderen.getY()+1)*pikselinKorkeus - 7);
                break;
        }
        
        if (eyeOne != null && eyeTwo != null) {
            g.setColor(Color.BLACK);
            // The 8-pixel black oval under the 7-pixel cyan one at the same origin leaves a
            // one-pixel dark rim.
            g.fillOval(eyeOne.x, eyeOne.y, 8, 8);
            g.fillOval(eyeTwo.x, eyeTwo.y, 8, 8);

            g.setColor(Color.CYAN);
            g.fillOval(eyeOne.x, eyeOne.y, 7, 7);
            g.fillOval(eyeTwo.x, eyeTwo.y, 7, 7);
        }
        
        // Restores the normal axes before Swing goes on to paint borders and children with the
        // same Graphics.
        flipBack(g);
    }

    /**
     * Muokkaa koordinaatistoa piirron helpottamista varten
     *
     * @param g grafiikka-olio, jolla piirretään
     */
    private void flip(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        Insets insets = this.getInsets();
        // Height of the area inside the insets.
        int h = this.getHeight() - insets.top - insets.bottom;

        // Saved before any change so that flipBack can undo both steps at once.
        tempTransform = g2d.getTransform();
        g2d.scale(1.0, -1.0);
        // Scaling by -1 and then translating by -(h+top) maps user y to insets.top + h - y. With
        // no insets and a height of 300, y 0 lands at the bottom and y 300 at the top.
        g2d.translate(0, -h - insets.top);
    }

    /**
     * Palauttaa koordinaatiston koskemattomaksi
     *
     * @param g grafiikka-olio, jolla piirretään
     */
    private void flipBack(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setTransform(tempTransform);
    }
}
