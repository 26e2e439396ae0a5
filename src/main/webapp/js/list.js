// Shared by the list and add pages. A list page holds a form#search whose action is its search
// handler, and a table#rows whose data-type is the record type (CommonService.oumap) and whose
// data-fields are the JSON fields of a row; a row's cn is the field <prefix>_cn.
var ctx = document.currentScript.getAttribute('data-ctx');

function search() {
	var form = document.getElementById('search'), table = document.getElementById('rows');
	var type = table.getAttribute('data-type'), fields = table.getAttribute('data-fields').split(',');
	var cn = fields[0].split('_')[0] + '_cn';
	fetch(form.action + '?' + new URLSearchParams(new FormData(form))).then(function (r) {
		return r.json();
	}).then(function (rows) {
		var body = table.tBodies[0];
		body.innerHTML = '';
		rows.forEach(function (row) {
			var tr = body.insertRow(), url = '/' + type + '/' + encodeURIComponent(row[cn]);
			tr.insertCell().textContent = row[cn];
			fields.forEach(function (field) {
				var input = document.createElement('input');
				input.name = field;
				input.value = row[field] || '';
				tr.insertCell().appendChild(input);
			});
			var cell = tr.insertCell();
			button(cell, 'Change', function () {
				var record = {};
				tr.querySelectorAll('input').forEach(function (input) { record[input.name] = input.value; });
				fetch(ctx + '/Common/update' + url, {method: 'POST', body: JSON.stringify(record)}).then(search);
			});
			button(cell, 'Delete', function () {
				fetch(ctx + '/Common/delete' + url).then(search);
			});
		});
	});
	return false;
}

function button(cell, text, onclick) {
	var b = document.createElement('button');
	b.textContent = text;
	b.onclick = onclick;
	cell.appendChild(b);
}

function add(form) {
	fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))}).then(function (r) {
		return r.text();
	}).then(function (text) {
		document.getElementById('result').textContent = text;
		if (document.getElementById('rows')) search();
	});
	return false;
}
