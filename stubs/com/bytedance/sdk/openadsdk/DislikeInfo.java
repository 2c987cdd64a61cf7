// Stand-in for the Pangle/CSJ ad SDK (not on Maven Central): the reasons offered for closing an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {

    private final List<FilterWord> filterWords;
    private final PersonalizationPrompt personalizationPrompt;

    DislikeInfo(List<FilterWord> filterWords, PersonalizationPrompt personalizationPrompt) {
        this.filterWords = filterWords;
        this.personalizationPrompt = personalizationPrompt;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /**
     * May be null.
     */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
