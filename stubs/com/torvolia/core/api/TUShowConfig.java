// Stand-in for the core SDK's show config: the scenario an ad is shown in.
package com.torvolia.core.api;

public class TUShowConfig {
    private final String mScenarioId;

    public TUShowConfig(String scenarioId) {
        mScenarioId = scenarioId;
    }

    public String getScenarioId() {
        return mScenarioId;
    }
}
