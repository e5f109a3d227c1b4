// Stand-in for NewbieGuide's HighlightOptions (not served): the app passes none (null), so it has
// no settings here.
package com.app.hubert.guide.model

class HighlightOptions
