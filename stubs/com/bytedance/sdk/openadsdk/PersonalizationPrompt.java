// Stand-in for the Pangle/CSJ ad SDK (not on Maven Central): the personalisation entry of the
// dislike reasons. The app only keeps a reference; the placeholder banner offers none.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {

    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
