/*
 * Unchecked error that Ohjain throws in test mode when commands are misused.
 */
package welderen;

class WelderenVirhe extends RuntimeException {

    public WelderenVirhe(String message) {
        super(message);
    }
}
