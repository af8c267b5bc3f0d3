/*
 * Combines a wallet bean with a page of trading records. The nested FinanceBean carries the
 * records plus a count and paging position.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.bean.WalletBean;

import java.util.List;

public class WalletResponse {

    private FinanceBean finance;
    private WalletBean wallet;

    public FinanceBean getFinance() {
        return finance;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setFinance(FinanceBean finance) {
        this.finance = finance;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    /**
     * Holds one page of records with three int paging values. The class neither checks nor
     * computes them, so pageIndex, lastPage and count are only as consistent as whatever sets
     * them.
     */
    public static class FinanceBean {

        private int count;
        private int pageIndex;
        private int lastPage;
        /**
         * Stays null until setList is called.
         */
        private List<TradingRecordBean> list;

        public int getCount() {
            return count;
        }

        public int getLastPage() {
            return lastPage;
        }

        public List<TradingRecordBean> getList() {
            return list;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        public void setList(List<TradingRecordBean> list) {
            this.list = list;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

    }
}
