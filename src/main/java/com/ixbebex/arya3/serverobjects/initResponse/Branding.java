/*
 * Bundles the App settings, the Web settings and a QuickLinks object; each is a nested reference
 * that stays null until set.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class Branding {
    private App app;

    private Web web;
    
    private QuickLinks quickLinks;

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public Web getWeb() {
        return web;
    }

    public void setWeb(Web web) {
        this.web = web;
    }

    public QuickLinks getQuickLinks() {
		return quickLinks;
	}

	public void setQuickLinks(QuickLinks quickLinks) {
		this.quickLinks = quickLinks;
	}

	@Override
    public String toString() {
        // The output covers app and web only; quickLinks is not included.
        return "ClassPojo [app = " + app + ", web = " + web + "]";
    }
}
