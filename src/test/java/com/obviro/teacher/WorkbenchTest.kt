package com.obviro.teacher


/** A test of a screen that a teacher reaches from the workbench. */
abstract class WorkbenchTest : AppTest() {

    /**
     * What a page does through the JS bridge ("kid17") that its screen hands the web view. Robolectric's WebView
     * runs no JavaScript, so the page's call is made on that object.
     */
    protected fun callBridge(method: String, json: String) {
        device.js(method, json)
        settle()
    }
}
