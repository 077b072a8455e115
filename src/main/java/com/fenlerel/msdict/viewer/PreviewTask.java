/*
 * Forwards the preview produced by the base task to the queue as a PreviewResult tagged with this
 * task's index when it matches the task's spec, otherwise tells the service none is available.
 */
package com.fenlerel.msdict.viewer;

import java.util.Random;

class PreviewTask extends PreviewTaskBase
{
	final ArticlePreviewService service;
	
	PreviewTask(
			ArticlePreviewService service,
			int indexOfTask,
			DictionaryInfo[] dictionaries,
			Random random)
	{
		super(service, indexOfTask, dictionaries, random);
		this.service = service;
	}

	@Override
	public void onPreviewReady()
	{
		super.onPreviewReady();
		// A null preview triggers neither outcome, so the service hears nothing from this task.
		if (preview != null)
		{
			if (matches(preview, getSpec()))
			{
				PreviewResult result = new PreviewResult(service, indexOfTask, preview);
				getQueue().add(result);
			}
			else
				service.handleNoPreviewAvailable(indexOfTask);
		}
	}

}
