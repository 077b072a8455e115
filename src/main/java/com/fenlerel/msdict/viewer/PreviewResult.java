package com.fenlerel.msdict.viewer;

/**
 * A preview waiting in the service's queue; run on the UI thread, it shows in the widget.
 */
class PreviewResult implements Runnable
{
	final ArticlePreviewService service;
	final int indexOfTask;
	final String[] preview;

	PreviewResult(ArticlePreviewService service, int indexOfTask, String[] preview)
	{
		this.service = service;
		this.indexOfTask = indexOfTask;
		this.preview = preview;
	}

	@Override
	public void run()
	{
		service.showPreview(preview);
	}
}
