package com.melnenix.prernanapushp.fragment;

import android.os.Bundle;

import com.melnenix.prernanapushp.handler.QuoteDAO;
import com.melnenix.prernanapushp.vo.AntarQuote;
import com.melnenix.prernanapushp.vo.Quote;

import java.util.ArrayList;
import java.util.List;

/**
 * Antar Na Udgar: the reading screen of {@link FragmentQuoteRending} over the Antar quotes of the holidays table,
 * all of them or the bookmarked ones; bookmarks and read marks go to that table.
 */
public class FragmentAntarNaUdgar extends FragmentQuoteRending {

	/**
	 * Arguments are stored as given; the base screen reads them from getArguments().
	 */
	public static FragmentAntarNaUdgar newInstance(Bundle args) {
		FragmentAntarNaUdgar newFragment = new FragmentAntarNaUdgar();
		newFragment.setArguments(args);
		return newFragment;
	}

	@Override
	protected List<Quote> getQuoteList(boolean isBookMarkScreen) {
		QuoteDAO quoteDAO = new QuoteDAO(getActivity());
		// The bookmark screen gets only bookmarked Antar quotes, other screens get all of them.
		// Each one is copied into a Quote: the short English text goes in the English slot and the
		// full English text goes last.
		List<AntarQuote> antarQuotes = isBookMarkScreen ? quoteDAO.getAllBookMarkAntarQuotes() : quoteDAO.getAllAntarQuotes();
		List<Quote> quoteList = new ArrayList<Quote>();
		for (AntarQuote antar : antarQuotes) {
			quoteList.add(new Quote(antar.getAntar_id(), antar.getShort_antar_eng_quote(), antar.getAntar_guj_quote(),
					antar.getAntar_isread(), antar.getAntar_isbookmark(), antar.getAntar_eng_quote()));
		}
		return quoteList;
	}

	@Override
	protected boolean updateBookmark(int quoteId, String status) {
		// A new DAO is made per call, and the boolean is passed through unchanged.
		return new QuoteDAO(getActivity()).updateAntarBookmark(quoteId, status);
	}

	@Override
	protected boolean updateIsRead(int quoteId, String status) {
		// Same pattern as the bookmark update, but for the read flag.
		return new QuoteDAO(getActivity()).updateIsAntarRead(quoteId, status);
	}
}
