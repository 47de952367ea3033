// Stand-in for the consent SDK's error, which is not had here.
package consent;

public class ConsentError {
}
