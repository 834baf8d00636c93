package com.quavafen.template.scenead;

/**
 * The class that {@link SceneAppDelegate} hands to the ad SDK's config as its before-logout hint.
 * The ad SDK that would open it is a stand-in here, so nothing opens it.
 */
public class BeforeLogoutHint {
}
