// Stand-in for the consent SDK's request parameters, which is not had here.
package consent;

public class ConsentParams {
    public static class Builder {
        public Builder setUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentParams build() {
            return new ConsentParams();
        }
    }
}
